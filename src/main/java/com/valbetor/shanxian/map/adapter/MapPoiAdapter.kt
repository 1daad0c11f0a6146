/*
 * Binds each PoiInfo into a row that shows its name and address, plus a checkbox mirroring
 * isChecked, with the footer and load-more turned off.
 */
package com.valbetor.shanxian.map.adapter

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.map.R
import com.valbetor.shanxian.map.bean.PoiInfo

class MapPoiAdapter(rv: RecyclerView) : BaseRvAdapter<PoiInfo>(rv) {

    init {
        showFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_poi_map

    override fun bindData(holder: BaseViewHolder, position: Int, data: PoiInfo) {
        holder.setText(R.id.ipm_address, data.name)
        holder.setText(R.id.ipm_address_detail, data.address)
        // The checkbox only reflects the bean, so changing the selection means updating the
        // PoiInfo objects and notifying the adapter.
        holder.getView<CheckBox>(R.id.ipm_check).isChecked = data.isChecked
    }
}

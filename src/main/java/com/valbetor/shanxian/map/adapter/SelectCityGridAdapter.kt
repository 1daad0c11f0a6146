/*
 * Renders city names as centered chips with a light fill inside one grid row of the city picker,
 * each 36dp tall and full column width. Size, color and background are set once per created
 * holder. Binding sets only the text and per-position margins.
 */
package com.valbetor.shanxian.map.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.map.R
import com.valbetor.shanxian.model.location.SCItemBean

class SelectCityGridAdapter(rv: RecyclerView) : BaseRvAdapter<SCItemBean>(rv) {

    init {
        needLoadMore = false
        showFooterView = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_text

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        holder.getView<TextView>(R.id.it_text).run {
            layoutParams.run {
                width = MATCH_PARENT
                height = SizeUtils.dp2px(36f)
            }
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(6f), Color.parseColor("#F6F6F6"))
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: SCItemBean) {
        // Every chip gets a 6dp top margin. Positions divisible by 4 get no left margin and all
        // others get 6dp: position 4 gives 4 % 4 = 0, so a left margin of 0, while position 5 gets
        // 6dp. The cast requires the TextView's params to be GridLayoutManager.LayoutParams, i.e.
        // laid out directly by a GridLayoutManager.
        holder.getView<TextView>(R.id.it_text).run {
            (layoutParams as GridLayoutManager.LayoutParams)
                .setMargins(
                    if (position % 4 == 0) 0 else SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(6f), 0, 0
                )
            text = data.name
        }
    }
}

/*
 * Binds CheckUserBean rows for choosing group members. Each row has a checkbox taken from
 * isChecked, an avatar with a bundled default image, and a name with an anonymous fallback.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.model.CheckUserBean

class CreateGroupAdapter(rv: RecyclerView) : BaseRvAdapter<CheckUserBean>(rv) {
    init {
        needLoadMore = false
        isShowFooterView = false
    }


    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_check_user
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: CheckUserBean) {
        // Setting the state on every bind stops a recycled row from showing the previous user's
        // check.
        holder.getView<CheckBox>(R.id.icu_check).run {
            isChecked = data.isChecked
        }
        // An avatar that is null, empty or the text "null" is replaced by a resource URI for the
        // default avatar.
        holder.loadImage(R.id.icu_avatar,
            data.avatar.takeIf { !it.isNullOrEmpty() && it != "null" }
                ?: Uri.parse(
                    "android.resource://${mContext.applicationContext.packageName}/${R.mipmap.ic_avatar_def}"
                ).toString())
        holder.setText(R.id.icu_name,
            data.name.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名")

    }
}

/*
 * Binds each StaffBean into a row of the receiver dialog: the avatar is loaded with Glide using
 * one placeholder for both loading and failure, the name is shown with a fixed fallback, and a
 * checkbox mirrors isCheck. The checkbox is registered as a child click target so the host
 * fragment can flip the bean's selection.
 */
package com.valbetor.shanxian.b.view.setting

import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.StaffBean

internal class ReceiverAdapter(rv: RecyclerView) : BaseRvAdapter<StaffBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_dialog_receiver

    override fun bindData(holder: BaseViewHolder, position: Int, data: StaffBean) {
        val view = holder.getView<ImageView>(R.id.ia_avatar)
        // A null avatar is passed to Glide as an empty string rather than null.
        val builder = Glide.with(view.context).load(data.avatar ?: "")
        // circular avatars are loaded without the cross-fade
        if (view !is CircleImageView) {
            builder.transition(DrawableTransitionOptions().crossFade(500))
        }
        builder.placeholder(placeholderDrawable).error(placeholderDrawable).into(view)
        holder.setText(R.id.iah_nick, data.name ?: "匿名用户")
        // The checked state is set from the bean on every bind, so a recycled row never keeps
        // another row's check.
        holder.getView<CheckBox>(R.id.idr_check).isChecked = data.isCheck
    }

    override fun setItemChildListener(
        holder: BaseViewHolder,
        viewType: Int
    ) {
        super.setItemChildListener(holder, viewType)
        // Routes checkbox clicks to the adapter's item-child click listener, where the fragment
        // toggles isCheck.
        holder.setOnItemChildClickById(R.id.idr_check)
    }

}

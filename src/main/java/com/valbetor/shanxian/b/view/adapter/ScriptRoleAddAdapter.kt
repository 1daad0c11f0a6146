/*
 * Binds ScriptRoleBean items into item_role_add rows, each showing a role photo, name, gender text
 * and description. A role without a cover gets a default image under a visible mask; a role with
 * one gets an 8dp rounded, center-cropped photo. The base adapter's footer and load-more are
 * turned off for this list. Seven child views per row are registered for child clicks, so the host
 * can react to taps on the photo, the text fields and the delete view.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.ScriptRoleBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ScriptRoleAddAdapter(rv: RecyclerView) : BaseRvAdapter<ScriptRoleBean>(rv) {

    /**
     * Footer and load-more are switched off in the constructor, before any row is bound.
     */
    init {
        setShowFooterView(false)
        setNeedLoadMore(false)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptRoleBean) {

        // Rows without a cover show the mask over a default image instead of loading anything.
        if (data.roleCover.isNullOrEmpty()) {
            holder.getView<View>(R.id.ira_photo_mask).visibility = View.VISIBLE
            val photo = holder.getView(R.id.ira_photo) as ImageView
            // Clearing first stops an earlier Glide load on this recycled view from replacing the
            // default image after it is set.
            Glide.with(photo.context).clear(photo)
            photo.setImageResource(R.mipmap.ic_id_photo)
        } else {
            holder.getView<View>(R.id.ira_photo_mask).visibility = View.INVISIBLE
            //bindImage
            val view = holder.getView(R.id.ira_photo) as ImageView
            // rounded photo with a rounded placeholder of the same size
            val radius = SizeUtils.dp2px(8f)
            // Same pipeline as the script cover: center-crop, then 8dp rounded corners, with a
            // placeholder and error shape sized to the view.
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            val shapeDrawable = ShapeUtils.getShapeDrawable(
                radius,
                placeholderColor,
                view.layoutParams.width,
                view.layoutParams.height
            )
            Glide.with(view.context).load(data.roleCover)
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(shapeDrawable)
                .placeholder(shapeDrawable)
                .into(view)
        }
        holder.setText(R.id.ira_ra, data.roleName)
        // A roleGender of 1 shows 男; every other value, null included, shows 女.
        holder.setText(R.id.ira_sex, if (data.roleGender == 1) "男" else "女")

        holder.setText(R.id.ira_introduce, data.roleDetail)
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Each value view and its matching _text view is registered, so a tap on either reaches
        // the child-click handling.
        holder.setOnItemChildClickById(R.id.ira_delete)
        holder.setOnItemChildClickById(R.id.ira_ra)
        holder.setOnItemChildClickById(R.id.ira_sex)
        holder.setOnItemChildClickById(R.id.ira_ra_text)
        holder.setOnItemChildClickById(R.id.ira_sex_text)
        holder.setOnItemChildClickById(R.id.ira_introduce)
        holder.setOnItemChildClickById(R.id.ira_photo)
    }

    /**
     * Every position uses the same row layout.
     */
    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_role_add
    }
}

/*
 * Handles loaded shop data for the personal page. It stores the data on the fragment and loads the
 * shop photo twice: into the avatar with rounded corners, and into the header as a blurred
 * background. It then sets the title, rebuilds the adapter list as a head row followed by the menu
 * tree, and calls openProcess. A reload request reruns the fragment's data initialization.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.network.StateObserver
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.PersonalActionData
import com.valbetor.shanxian.model.PersonalStoreBean
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PersonalFragmentStateObserverClosure internal constructor(private val fragment: PersonalFragment)
    : StateObserver<PersonalStoreBean>(fragment) {

    /**
     * A null payload still reaches the base class but skips every update, so the previous
     * storeInfo and list stay as they were.
     */
    override fun onDataChanged(data: PersonalStoreBean?) {
        super.onDataChanged(data)
        // 处理数据
        data?.let {
            fragment.storeInfo = data

            fragment.viewBinding.apply {

                // Radius in pixels, shared by the rounded-corner transformation and the
                // placeholder shape so that both have matching corners.
                val radius = SizeUtils.dp2px(8f)
                val transformation = MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.ALL))
                // The same rounded shape serves as placeholder while loading and as error image;
                // it is sized from the avatar's layoutParams, not its measured size.
                val shapeDrawable = ShapeUtils.getShapeDrawable(
                    radius,
                    placeholderColor,
                    fpAvatar.layoutParams.width,
                    fpAvatar.layoutParams.height)
                // CenterCrop runs before rounding, so the corners are cut from the already-cropped
                // image; the cross-fade lasts 500 ms.
                Glide.with(fpAvatar.context)
                    .load(data.getShopPhoto() ?: "")
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .error(shapeDrawable)
                    .placeholder(shapeDrawable)
                    .into(fpAvatar)

                // 模糊背景
                Glide.with(headBg.context)
                    .load(data.getShopPhoto() ?: "")
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .into(headBg)

                fpTitleText.text = (data.shopName ?: "")

                // The list is cleared and refilled on every data change, so repeated deliveries
                // never pile up duplicate rows.
                fragment.mAdapter.data.clear()

                // Row 0 is always the head row, carrying the shop name and shop code.
                fragment.mAdapter.data.add(
                    PersonalActionData(
                        R.layout.item_personal_head,
                        storeName = (data.shopName ?: ""),
                        storeId = (data.shopCode ?: "")))

                // 个人菜单
                data.menuList?.forEach { menuBean ->

                    fragment.mAdapter.data.add(
                        PersonalActionData(
                            R.layout.item_text,
                            (menuBean.menu ?: ""),
                            (menuBean.icon ?: "")))

                    // Child rows follow their parent directly, flattening the tree: for menus
                    // A(a1, a2) and B(b1), the list becomes head, A, a1, a2, B, b1.
                    menuBean.childMenu?.forEach { childMenuBean ->
                        fragment.mAdapter.data.add(
                            PersonalActionData(
                                R.layout.item_image_text,
                                (childMenuBean.menu ?: ""),
                                (childMenuBean.icon ?: ""),
                                (childMenuBean.url ?: "")))
                    }
                }

                // A full refresh, since the whole list was replaced rather than edited.
                fragment.mAdapter.notifyDataSetChanged()
            }

            // Runs only after the views and list are filled, and only when data is non-null.
            fragment.openProcess()
        }
    }

    /**
     * Delegates to onInitData, so a retry repeats the fragment's initial data load.
     */
    override fun onDataReload() {
        super.onDataReload()
        // 重新加载
        fragment.onInitData()
    }
}

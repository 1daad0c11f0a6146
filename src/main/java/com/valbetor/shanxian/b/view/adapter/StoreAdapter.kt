/*
 * Builds the store list from one list of StoreListBean. The first entry becomes a banner image
 * row, the last becomes a footer with add and customer-service actions, and every entry in between
 * shows one store's cover, name, review status and delete button. onLayoutRes picks each row's
 * layout id by position, and those ids are also the view types that onInitViewHolder, bindData and
 * setItemChildListener switch on. Banner and footer sizes are set once, when their holder is
 * created. Store rows are filled again on every bind.
 */
package com.valbetor.shanxian.b.view.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.StoreListBean
import com.valbetor.shanxian.resource.DrawableTextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class StoreAdapter constructor(rv: RecyclerView) : BaseRvAdapter<StoreListBean>(rv) {

    /**
     * Turns off load-more and the base adapter's footer view, because the last data row serves as
     * this list's footer.
     */
    init {
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

    /**
     * Only store rows and the footer row are filled here. The banner has no branch because its
     * image is set once in onInitViewHolder.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: StoreListBean) {
        when (getItemViewType(position)) {
            ITEM_STORE ->{
                val image = holder.getView<ImageView>(R.id.is_cover)
                // A null photoVo or photoUrl becomes an empty URL rather than null.
                val url = data.photoVo?.photoUrl ?: ""
                val radius = SizeUtils.dp2px(8f)
                // Placeholder and error drawable are one rounded shape in the placeholder color.
                // It is sized from the cover's layout params and uses the same 8dp radius as the
                // loaded image, so the corners match before and after loading.
                val placeholder = ShapeUtils.getShapeDrawable(radius,
                    getPlaceholderColor(),
                    image.layoutParams.width,
                    image.layoutParams.height)
                // CenterCrop runs before the rounded corners are cut, so the corners sit on the
                // cropped frame. The image fades in over 500 ms.
                Glide
                    .with(image.context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(
                        MultiTransformation(CenterCrop(),
                        RoundedCornersTransformation(radius,
                            0, RoundedCornersTransformation.CornerType.ALL))))
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(image)

                // 门店名称
                holder.setText(R.id.is_name, data.name ?: "")

                // 审核状态，0审核中，1审核通过，其他审核未通过
                val status = holder.getView<DrawableTextView>(R.id.is_status)
                // Status 0 reads as under review, 1 as approved, and any other value as rejected.
                // The label, icon and color whens below must keep this same three-way split.
                status.text = when(data.status){
                    0->{ "审核中" }
                    1->{ "审核通过" }
                    else -> { "审核未通过" }
                }
                // Status 0 passes resource id 0 instead of an icon. Approved gets a check icon and
                // other values an info icon, placed left of the text.
                status.setDrawableResource(when(data.status){
                    0->{0}
                    1->{R.drawable.ic_baseline_check_circle_outline_24}
                    else -> { R.drawable.ic_outline_info_24 }
                }, DrawableTextView.DrawablePosition.LEFT)
                // Grey for under review, green for approved, red otherwise. The one color is used
                // for both the text and the icon tint.
                val color = Color.parseColor(when(data.status){
                    0->{"#969BAF"}
                    1->{"#38D647"}
                    else -> { "#FF4747" }
                })
                status.setTextColor(color)
                // A single empty state set matches every view state, so the icon always takes the
                // text color.
                status.compoundDrawableTintList = ColorStateList(arrayOf(intArrayOf()),intArrayOf(color))

                // 是否已经提交
                holder.getView<View>(R.id.is_edit).visibility = View.INVISIBLE
                // Edit is hidden on every row. Delete is hidden only when hasSubmit equals 1 and
                // is shown for any other value. INVISIBLE, unlike GONE, keeps both buttons' space
                // in the layout.
                holder.getView<View>(R.id.is_delete).visibility = if (data.hasSubmit == 1){
                    View.INVISIBLE
                }else{
                    View.VISIBLE
                }
            }
            ITEM_STORE_SECOND ->{
                // 客服信息
                holder.setText(R.id.iss_tel, mContext.getString(R.string.tel_service, "13000000000"))
                // Both service lines format the same number into their own string resources.
                // Nothing from the bound entry is read.
                holder.setText(R.id.iss_wx, mContext.getString(R.string.wx_service, "13000000000"))
            }
        }
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when(viewType){
            ITEM_STORE_HEAD ->{
                // 顶部通知
                val image = holder.getView<ImageView>(R.id.ii_img)
                // Banner height follows screen width: a 1080px-wide screen gives 181px. Width
                // stays as the layout sets it.
                image.layoutParams.height = (ScreenUtils.getScreenWidth() / 5.952381f).toInt()
                image.setImageResource(R.mipmap.ic_kdn)
            }
            ITEM_STORE_SECOND ->{
                // 提示分享，至少 240dp 高
                val item = holder.itemView
                // The footer takes the screen height minus the status bar, a 56dp bar and 100dp
                // for each other entry, so with 4 entries 300dp is taken off. It is computed when
                // the holder is created, so it uses data.size at that moment.
                val height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() -
                        (SizeUtils.dp2px(56f)) - ((data.size - 1) * SizeUtils.dp2px(100f))
                // The 240dp floor applies when many rows leave little or negative space.
                item.layoutParams.height = if (height < SizeUtils.dp2px(240f)){
                    SizeUtils.dp2px(240f)
                }else{
                    height
                }
            }
        }
    }

    override fun onLayoutRes(position: Int): Int {
        // The checks run in order, so with a single entry, position 0 is both first and last and
        // becomes the banner. A footer row appears only from two entries on.
        return when(position){
            0 -> {
                // 顶部通知
                ITEM_STORE_HEAD
            }
            data.size - 1 ->{
                // 提示分享
                ITEM_STORE_SECOND
            }
            else->{
                // 门店列表
                ITEM_STORE
            }
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        when(viewType){
            // The banner registers no child clicks.
            ITEM_STORE_HEAD ->{}
            ITEM_STORE ->{
                // 编辑、删除
                holder.setOnItemChildClickById(R.id.is_edit)
                holder.setOnItemChildClickById(R.id.is_delete)
            }
            ITEM_STORE_SECOND ->{
                // 新增，联系客服
                holder.setOnItemChildClickById(R.id.iss_add)
                holder.setOnItemChildClickById(R.id.iss_tel)
                holder.setOnItemChildClickById(R.id.iss_wx)
            }
        }
    }

    /**
     * Each constant is a layout resource id and also the view type compared elsewhere in this
     * adapter, so every row kind needs its own layout.
     */
    companion object{
        // 顶部提示
        const val ITEM_STORE_HEAD = R.layout.item_image
        // 门店列表
        const val ITEM_STORE = R.layout.item_store
        // 编辑提示
        const val ITEM_STORE_SECOND = R.layout.item_store_second
    }
}

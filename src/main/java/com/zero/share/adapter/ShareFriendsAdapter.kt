/*
 * Lists a friend picker that mixes sticky section titles with friend rows, both built from
 * StickyLayoutBean items. Each bean's itemType picks its layout, and the sticky code is mapped to
 * the ITEM_STICKY layout when the holder is created. onInitViewHolder tags every item view with
 * whether it is a title row and styles the title text once. bindData fills title rows from the
 * string form of data.data, and friend rows from a UserInfoBean's avatar and name.
 */
package com.zero.share.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zero.share.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.model.StickyLayoutBean
import com.valbetor.shanxian.model.UserInfoBean

class ShareFriendsAdapter(rv: RecyclerView) : BaseRvAdapter<StickyLayoutBean>(rv) {

    companion object {
        val ITEM_STICKY = R.layout.item_text
        val ITEM_FRIENDS = R.layout.item_friends
    }

    /**
     * Each bean's own itemType decides the layout for its position, so beans must carry
     * ITEM_FRIENDS, ITEM_STICKY or the sticky code handled in onCreateViewHolder.
     */
    override fun onLayoutRes(position: Int): Int = getItemData(position).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 0xABCDEF 为吸顶标题的视图类型，使用 ITEM_STICKY 布局
        return super.onCreateViewHolder(parent, if(viewType == 0xABCDEF) ITEM_STICKY else viewType)
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        with(holder) {
            // The Boolean tag is true only for holders initialised with the ITEM_STICKY type, so a
            // title row can be told apart from its view alone.
            itemView.setTag(viewType == ITEM_STICKY)
            if (viewType == ITEM_STICKY) {
                getView<TextView>(R.id.it_text).run {
                    setPadding(
                        SizeUtils.dp2px(24f),
                        SizeUtils.dp2px(20f),
                        0, 0
                    )
                    setTextColor(mContext.getColor(R.color.textColor))
                    setTextSize(14f)
                    setBackgroundColor(Color.WHITE)
                }
            }
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: StickyLayoutBean) {
        // Only the sticky code and ITEM_FRIENDS are bound. A title shows data.data.toString(), so
        // a null value shows as "null". A friend row binds only when data.data is a UserInfoBean,
        // and any other kind leaves the row unbound.
        when(getItemViewType(position)) {
            0xABCDEF -> {
                holder.setText(R.id.it_text, data.data.toString())
            }
            ITEM_FRIENDS -> {
                data.data?.run {
                    val userInfoBean = this as? UserInfoBean
                    userInfoBean?.run {
                        with(holder) {
                            val imageView = getView<ImageView>(R.id.if_avatar)
                            val photoUrl = this@run.avatarVo?.photoUrl ?: ""

                            // One drawable serves both as the placeholder while loading and as the
                            // image on failure.
                            val errDrawable = getPlaceholderDrawable()
                            val rBuilder: RequestBuilder<Drawable> =
                                Glide.with(imageView.context).load(photoUrl)
                            // Only non-circle image views get a 500ms crossfade. transition()
                            // updates rBuilder itself, so the chain below still carries it.
                            if (imageView !is CircleImageView) {
                                rBuilder.transition(with(DrawableTransitionOptions()) { crossFade(500) })
                            }
                            rBuilder
                                .placeholder(errDrawable)
                                .error(errDrawable)
                                .into(imageView)
                            // A null name shows as blank text.
                            setText(R.id.if_name, this@run.name?:"")
                        }
                    }
                }
            }

        }
    }
}

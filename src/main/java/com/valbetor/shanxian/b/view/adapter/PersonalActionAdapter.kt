/*
 * Shows a personal-centre menu in which each PersonalActionData item carries its own layout
 * resource, and that resource serves as the view type. onInitViewHolder sets padding and text
 * style per type when a holder is created. bindData then fills the icon, menu text or store
 * header. In a GridLayoutManager the header and text rows take 4 spans and image-text items take 1
 * each. Footer and load-more are switched off at construction because the list is a fixed menu.
 */
package com.valbetor.shanxian.b.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.PersonalActionData

/**
 * 个人中心功能列表Adapter
 */
class PersonalActionAdapter(rv: RecyclerView) : BaseRvAdapter<PersonalActionData>(rv) {

    init {
        setShowFooterView(false)
        setNeedLoadMore(false)
    }

    /**
     * The item's itemType is a layout id, which is why the when branches below compare viewType
     * against R.layout constants.
     */
    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }


    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            R.layout.item_image_text -> {
                // Image-text cells get 20dp of top padding and no other change.
                holder.itemView.setPadding(0, SizeUtils.dp2px(20f), 0, 0)
            }
            R.layout.item_text -> {
                val textView = holder.getView(R.id.it_text) as TextView
                textView.textSize = 14f
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.textColor))
                holder.itemView.setPadding(0, SizeUtils.dp2px(20f), 0, 0)
            }
            else -> {}
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: PersonalActionData) {
        when (data.itemType) {
            R.layout.item_image_text -> {
                val imageView = holder.getView(R.id.ima_icon) as ImageView
                // A crossfade is added only when the target is not a CircleImageView; `else this`
                // passes the request through unchanged.
                Glide.with(imageView.context).load(data.icon).run {
                    if (imageView !is CircleImageView) {
                        transition(DrawableTransitionOptions().crossFade(500))
                    } else this
                }.into(imageView)

                holder.setText(R.id.ima_text, data.menu)
            }
            R.layout.item_text -> {
                holder.setText(R.id.it_text, data.menu)
            }
            R.layout.item_personal_head -> {
                holder.setText(R.id.iph_name, data.storeName)
                // A null storeId is printed as the text "null" by the string template.
                holder.setText(R.id.iph_store_id, "门店ID: ${data.storeId}")
            }
            else -> {}
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        when (viewType) {
            R.layout.item_personal_head -> {
                holder.setOnItemChildClickById(R.id.iph_switch_store, R.id.iph_share_store)
            }
            else -> {}
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // layoutManager is nullable; the type check skips both null and non-grid managers, and
        // span sizes are then left to the manager's default.
        recyclerView.layoutManager.let {
            if (it is GridLayoutManager) {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Header and text rows take 4 spans, and image-text cells take 1 each, so
                    // several icons share one grid row.
                    override fun getSpanSize(position: Int): Int {
                        return if (data[position].itemType in listOf(
                                R.layout.item_personal_head,
                                R.layout.item_text
                            )
                        ) 4 else 1
                    }
                }
            }
        }
    }

}

/*
 * RecyclerView adapter for contact search results built from EMUserInfo. Each row loads the avatar
 * with Glide, using a bundled image as fallback, and shows the nickname with the current search
 * key coloured. The caller sets the key through setSearchKey before rows are bound.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.im.R

class ContactSearchAdapter(
    rv: RecyclerView
) : BaseRvAdapter<EMUserInfo>(rv) {

    /**
     * An empty key means no highlighting.
     */
    private var searchKey = ""

    /**
     * No footer and no load-more, so the results are shown as a single page.
     */
    init {
        isShowFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_search_contact
    }

    /**
     * This does not refresh anything, so rows that are already bound keep their old highlight
     * until they are bound again.
     */
    fun setSearchKey(key: String) {
        searchKey = key
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMUserInfo) {
        with(holder) {
            getView<ImageView>(R.id.isc_avatar).run {
                // This is a resource URI to the bundled no-avatar image, which Glide can load like
                // any other URL.
                val defaultUrl = Uri.parse(
                    "android.resource://${mContext.applicationContext.packageName}/${R.mipmap.ic_no_avatar}"
                ).toString()
                // The literal text "null" counts as missing, just like a null or empty URL.
                val url = data.avatarUrl.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl
                val builder = Glide.with(context).load(url)
                // The cross-fade is added only when the target is not a CircleImageView.
                if (this !is CircleImageView) {
                    builder.transition(DrawableTransitionOptions().crossFade(500))
                }
                builder.placeholder(placeholderDrawable).error(placeholderDrawable)
                    .into(this)
            }
            getView<TextView>(R.id.isc_name).run {
                val name =
                    data.nickName.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名"
                val spannable = SpannableString(name)
                if (searchKey.isNotEmpty()) {
                    // Only the first occurrence is coloured, and the match is case-sensitive, so a
                    // key of "an" in "Anna an" colours characters 5 to 7.
                    val index = spannable.indexOf(searchKey)
                    spannable.setSpan(
                        ForegroundColorSpan(mContext.getColor(R.color.colorMain)),
                        index,
                        index + searchKey.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                text = spannable
            }

        }
    }
}

/*
 * Shows a horizontal list of OrganizeListBean cards, together with a loading view, an empty view
 * and a seek bar that follows the horizontal scroll. setData replaces the adapter's list, hides
 * the loading view, shows or hides the empty view and resets the scroll tracking. After that, the
 * scroll listener adds each dx to slideDistance and turns it into a percentage of an estimated
 * content width. Clicking a card passes its bean to the registered OnActionListener, if one is
 * set.
 */
package com.valbetor.shanxian.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils.getShapeDrawable
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.LayoutChatOrganizeBinding
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.resource.rating.AndRatingBar

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ChatMenuOrganize @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val viewBinding: LayoutChatOrganizeBinding =
        LayoutChatOrganizeBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter = OrganizeAdapter()
    private var actionListener: OnActionListener? = null

    /**
     * Estimated total content width in pixels. It stays zero until setData runs.
     */
    private var rvWidth = 0
    /**
     * Pixels of content counted as seen. It starts at the screen width in setData and then moves
     * with each horizontal scroll.
     */
    private var slideDistance = 0

    init {
        viewBinding.icoRv.adapter = mAdapter
        viewBinding.icoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                slideDistance += dx
                // This guard stops scrolls that happen before any setData from dividing by zero.
                if (rvWidth > 0) {
                    viewBinding.ftcSeek.progress = (slideDistance * 1f / rvWidth * 100).toInt()
                }
            }
        })
        // The position indexes the adapter's own list, which setData replaces as a whole.
        mAdapter.setOnItemClickListener { _, _, position ->
            actionListener?.onOrganizeClick(mAdapter.data[position])
        }
    }

    /**
     * The loading view appears on every attach and stays until the next setData call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.lcoLoading.visibility = VISIBLE
    }

    fun isEmpty() = mAdapter.data.isEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<OrganizeListBean>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
        viewBinding.lcoLoading.visibility = INVISIBLE
        // Each card is counted as 262dp, plus 36dp for the whole row. For example, 3 items at
        // density 3 give 3 * 786 + 108 = 2466px.
        rvWidth = data.size * dp2px(262f) + dp2px(36f)
        slideDistance = ScreenUtils.getScreenWidth()
        // With that width and a 1080px screen, the bar starts at 1080 / 2466 * 100 = 43.
        viewBinding.ftcSeek.progress = (slideDistance * 1f / rvWidth * 100).toInt()
        viewBinding.lcoNoContent.visibility = if (data.isEmpty()) VISIBLE else INVISIBLE
    }

    fun setOnActionListener(l: OnActionListener) {
        this.actionListener = l
    }

    interface OnActionListener {
        fun onOrganizeClick(data: OrganizeListBean)
    }

    /**
     * An inner class, so its constructor can pass the outer viewBinding's RecyclerView.
     */
    private inner class OrganizeAdapter : BaseRvAdapter<OrganizeListBean>(viewBinding.icoRv) {

        init {
            setShowFooterView(false)
            setNeedLoadMore(false)
        }

        override fun onLayoutRes(position: Int): Int {
            return R.layout.input_chat_organize
        }

        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            holder.itemView.setPadding(0, 0, 0, 0)
            // The cast requires the item root's layout params to be MarginLayoutParams. Every card
            // gets a 12dp left gap and no padding.
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(dp2px(12f), 0, 0, 0)
            holder.getView<View>(R.id.ico_pay_boarding).visibility = INVISIBLE
        }

        override fun bindData(
            holder: BaseViewHolder,
            position: Int,
            data: OrganizeListBean
        ) {
            val ico = holder.getView<ImageView>(R.id.ico_cover)
            // Same drawable serves as both placeholder and error image
            val placeholder = getShapeDrawable(
                dp2px(8f),
                getPlaceholderColor(),
                ico.layoutParams.width,
                ico.layoutParams.height
            )
            // The cover is center-cropped and then rounded 8dp on all corners, and it fades in
            // over 500ms. The placeholder drawable is sized from the ImageView's layout params.
            Glide.with(ico.context)
                .load(data.playPhotoVo?.photoUrl ?: "")
                .apply(
                    bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                dp2px(8f),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                )
                .transition(withCrossFade(500))
                .error(placeholder)
                .placeholder(placeholder)
                .into(ico)

            // An empty or null name, or the literal text "null", falls back to a fixed label.
            holder.setText(
                R.id.ico_name,
                if (data.playName.isNullOrEmpty() || data.playName == "null")
                    "未知剧本" else data.playName.orEmpty()
            )
            holder.setText(R.id.ico_time, data.startTime + "开局")

            // Distance follows the same fallback rule, using "0.0" before it is formatted with
            // distance_u.
            holder.setText(
                R.id.ico_distance,
                mContext.getString(
                    R.string.distance_u,
                    if (data.distance.isNullOrEmpty() || data.distance == "null")
                        "0.0" else data.distance
                )
            )
            // The score is halved for the bar. For example, "8.6" gives 4.3, and a null or
            // non-numeric score gives 0.
            holder.getView<AndRatingBar>(R.id.ico_rating)
                .setRating((data.score?.toFloatOrNull() ?: 0f) / 2)
            // The score text uses the same "null"/empty rule, so it can show "0.0" while the bar
            // shows the parsed value.
            holder.setText(
                R.id.ico_score,
                if (data.score.isNullOrEmpty() || data.score == "null") "0.0" else data.score.orEmpty()
            )
            // The tip text is fixed and is not taken from the data.
            holder.setText(R.id.ico_tip, "我正在组局，快上车陪我玩吧")
        }
    }
}

/*
 * Overlay drawn over a playing video. It inflates its binding into itself and, once inflated from
 * XML, fills the avatar, counters, description, nickname and location with fixed values. It then
 * routes clicks on five views to one handler. Only favorite and comment taps reach the listener
 * given through setOnVideoActionListener.
 */
package com.valbetor.shanxian.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.player.R
import com.valbetor.shanxian.player.databinding.LayoutPlayerWrapBinding
import com.valbetor.shanxian.player.interface_.OnVideoActionListener

class VideoPlayerWrap @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attributeSet, def) {

    private val binding: LayoutPlayerWrapBinding =
        LayoutPlayerWrapBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be set through setOnVideoActionListener before any favorite or comment tap, because
     * reading an unset lateinit property throws.
     */
    private lateinit var actionListener: OnVideoActionListener

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            val layout = lpwAvatar.layoutParams
            // Placeholder and error drawable sized to the avatar and given half its width, so a 96
            // px wide avatar passes 48, along with the placeholder color.
            val drawable = ShapeUtils.getShapeDrawable(
                layout.width / 2,
                getPlaceholderColor(),
                layout.width,
                layout.height
            )
            // Loads the avatar with a 500 ms crossfade and crops it to a circle.
            Glide.with(lpwAvatar.context)
                .load("https://img2.woyaogexing.com/2019/02/06/6288dbe110c04a73aedede78c77036a1!400x400.jpeg")
                .transition(DrawableTransitionOptions().crossFade(500))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(drawable)
                .error(drawable)
                .into(lpwAvatar)
            lpwFavorite.text = "108.3w"
            lpwComment.text = "38.5w"
            lpwShare.text = "2w"
            lpwDes.text = "带你打卡北京掌握剧本杀，体验古风换装沉浸追凶的感觉~#剧本杀 #北京 #剧本杀 #古风"
            lpwNick.text = "@示例用户"
            lpwLocation.text = "北京市朝阳区"
            lpwAvatar.setOnClickListener(::onClick)
            lpwFavorite.setOnClickListener(::onClick)
            lpwComment.setOnClickListener(::onClick)
            lpwShare.setOnClickListener(::onClick)
            lpwLocation.setOnClickListener(::onClick)
        }
    }

    /**
     * One handler for all five clickable views, chosen by view id. The avatar, share and location
     * branches are empty.
     */
    private fun onClick(v: View) {
        when (v.id) {
            R.id.lpw_avatar -> {}
            R.id.lpw_favorite -> {
                actionListener.onFavClick()
            }
            R.id.lpw_comment -> {
                actionListener.onCommentClick()
            }
            R.id.lpw_share -> {}
            R.id.lpw_location -> {}
        }
    }

    fun setOnVideoActionListener(videoActionListener: OnVideoActionListener) {
        actionListener = videoActionListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}

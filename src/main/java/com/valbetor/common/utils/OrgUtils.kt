/*
 * Builds small 24dp views for a row of avatars: a circular "+N" counter and a framed circular
 * avatar with a gender badge in its bottom-right corner. Each call creates new views that carry
 * MarginLayoutParams, so the caller can add them one after another to a horizontal container.
 * Neither function attaches its view to a parent; that is left to the caller.
 */
package com.valbetor.common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valbetor.common.R
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.widget.CircleImageView

object OrgUtils {

    /**
     * Returns a TextView that shows the count as given after a plus sign, so a count of 5 shows
     * "+5".
     */
    fun getRemainView(context: Context, count: Int): View {
        val layoutParams = ViewGroup.MarginLayoutParams(
            SizeUtils.dp2px(24f),
            SizeUtils.dp2px(24f)
        ).apply {
            // Only the left side gets a margin (3dp), which separates the counter from the avatar
            // before it.
            setMargins(
                SizeUtils.dp2px(3f),
                0,
                0,
                0
            )
        }
        val tvNums = TextView(context).apply {
            this.layoutParams = layoutParams
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 10f
            setBackgroundResource(R.drawable.sp_circle_24)
            // The tint overrides the circle drawable's own color with textColor, so the white
            // number sits on a textColor disc.
            backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.textColor))
            text = "+$count"
        }
        return tvNums
    }

    /**
     * Returns a 24dp FrameLayout holding the avatar image and a 10dp gender badge. Gender 1 and 2
     * pick the boy and girl images. Any other value falls back to the default avatar and an add
     * icon.
     */
    fun getAvatarView(context: Context, url: String, gender: Int, index: Int): View {
        val layoutParams = ViewGroup.MarginLayoutParams(
            SizeUtils.dp2px(24f),
            SizeUtils.dp2px(24f)
        ).apply {
            // Index 0 gets no left margin, so the row starts flush and every later avatar sits 4dp
            // after the one before it.
            setMargins(
                if (index == 0) 0 else SizeUtils.dp2px(4f),
                0,
                0,
                0
            )
        }
        val avatarFrame = FrameLayout(context).apply {
            this.layoutParams = layoutParams
        }
        val avatar = CircleImageView(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Gender-specific default avatar, used when no url is given
        val defaultUrl = Uri.parse("android.resource://${avatar.context.applicationContext.packageName}/" +
                when(gender) {
                    1 -> R.mipmap.ic_avatar_boy
                    2 -> R.mipmap.ic_avatar_girl
                    else -> R.mipmap.ic_avatar_def
                })
            .toString()
        // An empty url or the literal text "null" falls back to the android.resource URI of the
        // gender's default avatar. Because url is a non-null String, isNullOrEmpty only matches
        // the empty case here.
        val realUrl = if (url.isNullOrEmpty() || url == "null") defaultUrl else url
        // The same drawable serves both while loading and on error, so a url that fails to load
        // shows this placeholder rather than the gender default.
        val placeholderDrawable = getPlaceholderDrawable()
        Glide.with(avatar.context)
            .load(realUrl)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .into(avatar)
        avatarFrame.addView(avatar)
        // The badge is added after the avatar, and FrameLayout draws children in the order they
        // were added, so the badge is drawn on top.
        val genderImg = ImageView(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f)
            ).apply {
                gravity = Gravity.RIGHT or Gravity.BOTTOM
            }
            setBackgroundResource(R.drawable.sp_circle)
            setImageResource(when(gender) {
                1 -> R.mipmap.ic_boy
                2 -> R.mipmap.ic_girl
                else -> R.drawable.ic_round_add_24
            })
            // The boy and girl icons keep their own colors, while the fallback add icon is tinted
            // with textColor.
            if (gender in 1..2) {
                imageTintList = null
            } else {
                imageTintList = ColorStateList.valueOf(context.getColor(R.color.textColor))
            }
        }
        avatarFrame.addView(genderImg)
        return avatarFrame
    }

}

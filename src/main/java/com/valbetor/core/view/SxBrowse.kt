/*
 * Opens full-screen image previews and a video list player. The two prv overloads build the same
 * PhotoPreview setup, one from a fragment and one from an activity. Their image loader maps each
 * source item to a URL that Glide loads: a photo's photoUrl, a video's coverUrl, or an empty
 * string for anything else. prvVideo instead hands the video list to a player class found by name
 * at run time, then starts that player's activity at the chosen position.
 */
package com.valbetor.core.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.wgw.photo.preview.PhotoPreview
import com.wgw.photo.preview.interfaces.IFindThumbnailView
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.VideoVoBean
import java.lang.reflect.Constructor
import java.lang.reflect.Method

@Suppress("DEPRECATION")
object SxBrowse {

    fun prv(
        fragment: Fragment,
        data: List<Any>,
        curPosition: Int,
        thumbnailView: IFindThumbnailView? = null
    ) {
        // Nothing is shown for an empty list.
        if (data.isEmpty()) return
        PhotoPreview.with(fragment)
            .indicatorType(1)
            .delayShowProgressTime(200)
            .imageLoader { _, model, imageView ->
                Glide.with(imageView.context).load(
                    when (model) {
                        is PhotoVoBean -> {
                            // A null photoUrl falls back to an empty string rather than passing
                            // null to load.
                            model.photoUrl ?: ""
                        }
                        is VideoVoBean -> {
                            // Videos appear in this preview as their cover image, not as playable
                            // video.
                            model.coverUrl ?: ""
                        }
                        else -> {
                            ""
                        }
                    }
                ).into(imageView)
            }
            .sources(data)
            .defaultShowPosition(curPosition)
            .animDuration(300)
            .build()
            .show(thumbnailView)
    }

    fun prv(
        activity: FragmentActivity,
        data: List<Any>,
        curPosition: Int,
        thumbnailView: IFindThumbnailView? = null
    ) {
        // Same preview configuration as the fragment overload, attached to an activity instead.
        PhotoPreview.with(activity)
            .indicatorType(1)
            .delayShowProgressTime(200)
            .imageLoader { _, model, imageView ->
                Glide.with(imageView.context).load(
                    when (model) {
                        is PhotoVoBean -> {
                            model.photoUrl ?: "" //返回加载的url
                        }
                        is VideoVoBean -> {
                            model.coverUrl ?: ""
                        }
                        else -> {
                            ""
                        }
                    }
                ).into(imageView)
            }
            .sources(data)
            .defaultShowPosition(curPosition)
            .animDuration(300)
            .build()
            .show(thumbnailView)
    }

    fun prvVideo(
        ctx: Context,
        data: List<VideoVoBean>,
        showWrap: Boolean = false,
        curPosition: Int = 0,
    ) {
        // Returns only when every item lacks a videoUrl, and also for an empty list, since all is
        // true on no items. With three videos whose URLs are null, "" and "a", the whole list,
        // including the two empty entries, is still passed on.
        if (data.all { it.videoUrl.isNullOrEmpty() }) {
            return
        }
        try {
            // The player module is reached by reflection, not by a compile-time dependency
            val clazz = Class.forName("com.valbetor.shanxian.player.config.VideoCommon")
            val constructor: Constructor<*> = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            val videoCommon = constructor.newInstance()
            // The videos themselves reach the player only through this call; the intent below
            // carries just showWrap and curPosition, so the store must be set before the activity
            // starts.
            val setVideoStore: Method = clazz.getDeclaredMethod("setVideoStore", List::class.java)
            setVideoStore.isAccessible = true
            setVideoStore.invoke(videoCommon, data)

            val intent = Intent()
            intent.setClass(
                ctx,
                Class.forName("com.valbetor.shanxian.player.ListPlayerActivity")
            )
            intent.putExtra("showWrap", showWrap)
            intent.putExtra("curPosition", curPosition)
            ctx.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as a missing class or method or a failed start, is only printed,
            // so the call then does nothing visible.
            e.printStackTrace()
        }
    }

}

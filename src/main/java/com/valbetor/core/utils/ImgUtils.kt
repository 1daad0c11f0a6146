/*
 * Loads images into ImageViews through Glide with optional blur, center crop, rounded-corner or
 * circle transformations, and also offers helpers that read image sizes, tint drawables and
 * download images into Glide's disk cache. Every view-loading method first returns early when
 * handed an Activity that is finishing or destroyed, then builds a single Glide request and starts
 * it into the view. The size helpers use BitmapFactory directly. One cache method blocks until its
 * download is done, and the other reports back through callbacks.
 */
package com.valbetor.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valbetor.core.widget.CircleImageView
import java.io.File
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImgUtils {

    fun blur(context: Context, iv: ImageView, url: String?, blurRadius: Int) {

        // Glide will not start a load for a destroyed Activity, so the request is skipped once the
        // Activity is finishing or destroyed. isDestroyed exists only from API 17, which is why
        // the version is checked. Other contexts, such as the application context, are not
        // checked.
        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        // bitmapTransform replaces Glide's default scale transformation with the blur alone, and
        // the result fades in over 500 ms.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(blurRadius)))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(iv)
    }

    fun blurAndCorner(context: Context, iv: ImageView, url: String?, blurRadius: Int, type: RoundedCornersTransformation.CornerType, radius: Int = 10) {

        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        // The transformations run in the listed order: first the crop to the view size, then the
        // blur, then the corner rounding. Rounding last keeps the curved edge from being blurred.
        // The margin of 0 puts the curve at the bitmap edge.
        val options = MultiTransformation<Bitmap>(CenterCrop(), BlurTransformation(blurRadius), RoundedCornersTransformation(radius, 0, type))

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(iv)
    }

    /**
     * 将src填充上color的颜色
     * 不能用来改变图片颜色，只能填充
     */
    fun setTint(draw: Drawable?, tint: Int) {
        // Below Lollipop the drawable must not be null, because it is asserted before wrapping.
        // From Lollipop on, a null drawable is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val wrappedDrawable = DrawableCompat.wrap(draw!!)
            DrawableCompat.setTint(wrappedDrawable, tint);
        } else if (draw != null) {
            DrawableCompat.setTint(draw, tint)
        }
    }

    fun getSrcSize(context: Context, src: Int) : IntArray {
        // The whole resource is decoded into a bitmap just to read its size, so src must name a
        // decodable bitmap.
        val bitmap = BitmapFactory.decodeResource(context.resources, src)
        return intArrayOf(bitmap.width, bitmap.height)
    }

    fun getSdPicSize(path: String?) : Pair<Int, Int> {
        val options = BitmapFactory.Options()
        // Only the header is read and no pixel memory is allocated. The size comes back in
        // outWidth and outHeight, and values below 1 mean no size could be read.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Pair(options.outWidth, options.outHeight)
    }

    fun load(context: Context, img: ImageView, url: String?) {

        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        // A null or empty url starts no request, so the view keeps what it showed before.
        if (!TextUtils.isEmpty(url)) {
            // CircleImageView instances load without a crossfade. All other views fade in using
            // Glide's default duration.
            if (img is CircleImageView) {
                Glide.with(context)
                        .load(url)
                        .into(img)
            } else {
                Glide.with(context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(img)
            }
        }
    }

    fun load(context: Context, img: ImageView, url: String?, size: Int) {
        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // override decodes to a size-by-size target instead of the view's measured size; for
            // example, size 200 requests a 200x200 box.
            val options = RequestOptions()
            options.override(size, size)
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img)
        }
    }

    fun load(context: Context, img: ImageView, url: String?, type: RoundedCornersTransformation.CornerType?, radius: Int = 10) {

        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        // A null corner type falls back to rounding all four corners. Unlike the other loaders,
        // this one passes a null or empty url to Glide.
        val options = MultiTransformation<Bitmap>(CenterCrop(), if (type == null) RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL) else RoundedCornersTransformation(radius, 0, type))
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(img)
    }

    fun imageLoaderNone(context: Context, img: ImageView, url: String?) {

        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        // This uses a fixed radius of 10 with no crop, so the corners follow the decoded bitmap's
        // own bounds.
        val options = MultiTransformation<Bitmap>(RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(img)
    }

    fun load2Circle(context: Context, img: ImageView, url: String?) {

        if (context is Activity) {

            val activity: Activity = context

            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // CircleCrop cuts the centered square of the image into a circle.
            Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(img)
        }
    }

    /**
     * This blocks until Glide has fetched the original bytes into its disk cache, then returns
     * that file's path. It returns null if the wait is interrupted or the download fails. Because
     * future.get() blocks, it must run off the main thread.
     */
    fun cache2Local(context: Context, imgUrl: String?): String? {
        val future = Glide.with(context).downloadOnly().load(imgUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        try {
            val cacheFile = future.get()
            return cacheFile.absolutePath
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return null
    }

    fun cache2File(context: Context, url: String?, error: (() -> Unit)? = null, success: (File) -> Unit) {
        Glide.with(context).downloadOnly().load(url)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                        error?.run { this.invoke() }
                        // Returning false lets Glide continue its normal handling of the failure
                        // or the result.
                        return false
                    }

                    override fun onResourceReady(resource: File, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        success(resource)
                        return false
                    }

                }).preload()
    }
}

/*
 * Rounds the corners of a bitmap for Glide by drawing the source through a BitmapShader onto a
 * pooled ARGB_8888 bitmap of the same size, clipped to a rounded rectangle with its own radius for
 * each corner. The four radii, in pixels, drive both the drawing and Glide's cache identity:
 * equals, hashCode and the disk cache key all come from them, so instances with the same radii
 * share cached results.
 */
package com.valbetor.core.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RoundCorner(
    private val leftTop: Int = 0,
    private val rightTop: Int = 0,
    private val rightBottom: Int = 0,
    private val leftBottom: Int = 0
) : BitmapTransformation() {
    /**
     * Built once per instance; the radii are appended as decimal digits in the order leftTop,
     * rightTop, leftBottom, rightBottom, so RoundCorner(8, 8) ends in "8800".
     */
    private val id = "com.valbetor.core.utils.glide.RoundCorner" + leftTop + rightTop + leftBottom + rightBottom
    private val idBytes = id.toByteArray(Charsets.UTF_8)
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // outWidth and outHeight are ignored, so the result always keeps the source size.
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Pixels outside the rounded path are never drawn, so the bitmap must report alpha for
        // them to show as transparent.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawPath(Path().also {
            // Eight values: an x and a y radius for each corner, clockwise from top-left; equal
            // pairs give circular corners.
            it.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                floatArrayOf(
                    leftTop.toFloat(),
                    leftTop.toFloat(),
                    rightTop.toFloat(),
                    rightTop.toFloat(),
                    rightBottom.toFloat(),
                    rightBottom.toFloat(),
                    leftBottom.toFloat(),
                    leftBottom.toFloat()
                ), Path.Direction.CW
            )
        }, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RoundCorner -> {
                this.leftTop == other.leftTop
                        && this.rightTop == other.rightTop
                        && this.leftBottom == other.leftBottom
                        && this.rightBottom == other.rightBottom
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Equal radii give an equal id and an equal sum, which keeps this consistent with equals.
        return id.hashCode() + leftTop + rightTop + leftBottom + rightBottom
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }
}

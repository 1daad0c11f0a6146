/*
 * Bitmap helpers that each return a new bitmap: one scales to an exact size, the other crops to a
 * circle.
 */
package com.valbetor.core.expand

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

fun Bitmap.resize(w: Int, h: Int): Bitmap {
    val scaleWidth = w.toFloat() / width
    val scaleHeight = h.toFloat() / height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    // The scale factors are w/width and h/height, so 200x100 to 100x100 gives 0.5 and 1.0.
    // filter=true smooths the scaled pixels.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.toCircle(): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true
    // The output is width by width, so the circle depends on width only.
    val circleBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(circleBitmap)
    canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint)
    // SRC_IN keeps source pixels only where the circle was drawn, which clips the bitmap to the
    // circle.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return circleBitmap
}

/*
 * Adds strike-through for type 0 or underline for type 1 to a TextView's paint; other types do
 * nothing.
 */
package com.valbetor.core.expand

import android.graphics.Paint
import android.widget.TextView

fun TextView.setLine(type: Int) {
    when (type) {
        0 -> {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
        }
        1 -> {
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG //下划线
        }
    }
}

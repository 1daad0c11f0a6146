/*
 * Converts dimensions through SizeUtils and formats integers for display: two-digit zero padding,
 * and short counts in units of ten thousand and of a hundred million.
 */
package com.valbetor.core.expand

import com.blankj.utilcode.util.SizeUtils

fun Int.dp2px(): Int = SizeUtils.dp2px(this.toFloat())

fun Int.sp2px(): Int = SizeUtils.sp2px(this.toFloat())

fun Int.px2dp(): Int = SizeUtils.px2dp(this.toFloat())

fun Int.px2sp(): Int = SizeUtils.px2sp(this.toFloat())

fun Int.formatZero(): String {
    // Example: 5 gives "05" and 12 gives "12".
    return if (this < 10) "0${this}" else "$this"
}

/**
 *  格式化  数量  超过1万
 */
@Suppress("UNCHECKED_CAST")
fun Int?.formatCount(): String {
    // Examples: null gives "0", 9999 stays "9999", 12345 becomes 1.2345 and prints as "1.2w", and
    // 150000000 gives "1.5亿".
    return if (this == null) "0"
    else when (this) {
        in Int.MIN_VALUE until 10000 -> {
            this.toString()
        }
        in 10000 until 100000000 -> {
            "${String.format("%.1f", this / 10000f)}w"
        }
        in 100000000 until Int.MAX_VALUE -> {
            "${String.format("%.1f", this / 100000000f)}亿"
        }
        else -> {
            "$this"
        }
    }
}

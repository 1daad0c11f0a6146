/*
 * Returns a pixel height keeping a 1091:413 ratio to screen width less 12dp, e.g. 1044 px gives
 * 395.
 */
package com.valbetor.common.ui.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

internal object SxCouponDetailAdapterCouponBgHeightClosure2 : () -> Int {
    override fun invoke(): Int =
        ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f)) / 1091f * 413).toInt()
}

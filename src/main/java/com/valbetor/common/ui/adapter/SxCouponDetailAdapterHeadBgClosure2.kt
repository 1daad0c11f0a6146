/*
 * Supplies a header background as a GradientDrawable that ShapeUtils builds on each call from the
 * screen width and one fixed colour.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.blankj.utilcode.util.ScreenUtils
import com.valbetor.core.utils.ShapeUtils

internal object SxCouponDetailAdapterHeadBgClosure2 : () -> GradientDrawable {
    override fun invoke(): GradientDrawable =
        ShapeUtils.getShapeDrawable(
            0f, 0f, ScreenUtils.getScreenWidth(), 0f, Color.parseColor("#FA6589"))
}

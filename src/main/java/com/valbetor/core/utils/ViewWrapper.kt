/*
 * Exposes a view's layout-param width and height as getter and setter pairs, and each setter
 * requests a new layout.
 */
package com.valbetor.core.utils

import android.view.View

class ViewWrapper(private val view: View) {

    fun setWidth(value: Int) {
        view.layoutParams.width = value
        view.requestLayout()
    }

    fun getWidth(): Int {
        // The value returned may be MATCH_PARENT or WRAP_CONTENT rather than the measured width.
        return view.layoutParams.width
    }

    fun setHeight(value: Int) {
        view.layoutParams.height = value
        view.requestLayout()
    }

    fun getHeight(): Int {
        return view.layoutParams.height
    }
}

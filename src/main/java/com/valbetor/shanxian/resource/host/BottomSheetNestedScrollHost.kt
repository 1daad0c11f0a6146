/*
 * A FrameLayout subclass that keeps a start x and y coordinate, both zero until set, and adds no
 * behaviour beyond the base layout.
 */
package com.valbetor.shanxian.resource.host

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BottomSheetNestedScrollHost : FrameLayout {

    private var startX = 0f
    private var startY = 0f


    constructor(context: Context) : super(context)

    /**
     * Inflation from layout XML uses this constructor and passes in the parsed attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}

/*
 * Pairs an index with a Rect; AText keys these by position.
 */
package com.valbetor.shanxian.resource

import android.graphics.Rect

data class EditPosInfo(
    var index: Int,
    var rect: Rect
)

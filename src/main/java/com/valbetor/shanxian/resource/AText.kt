/*
 * Holds a string with a fill flag and a map of EditPosInfo entries keyed by position, and reports
 * the lowest key as the start.
 */
package com.valbetor.shanxian.resource

class AText(var text: String, var isFill: Boolean = false) {
    var posInfo = mutableMapOf<Int, EditPosInfo>()

    fun getStartPos(): Int {
        if (posInfo.isEmpty()) {
            return -1
        }
        // Linear scan for the smallest key. An empty map returns -1 before this point.
        var start = Int.MAX_VALUE
        for (key in posInfo.keys) {
            if (start > key) {
                start = key
            }
        }
        return start
    }
}

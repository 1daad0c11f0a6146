/*
 * Callbacks a video overlay raises for taps and danmaku input.
 */
package com.valbetor.shanxian.player.interface_

interface OnVideoActionListener {
    fun onFavClick()
    fun onCommentClick()
    fun onShareClick()
    fun onDanmakuSend(content: String)
    fun onDanmakuSwitch(flag: Boolean)
}

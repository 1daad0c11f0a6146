/*
 * Dismisses the given SxShare on click, ignoring clicks less than 500 ms after the previous one.
 * The timestamp lives in the shared `lastClick` holder.
 */
package com.zero.share.view

import android.view.View
import kotlin.jvm.internal.Ref

class SxShareOnViewCreatedInlinedSetOnSafeClickListenerClosure(
    private val lastClick: Ref.LongRef,
    private val share: SxShare
) : View.OnClickListener {
    override fun onClick(v: View) {
        //防重点击
        val interval = System.currentTimeMillis() - lastClick.element
        lastClick.element = System.currentTimeMillis()
        if (interval < 500L) return

        // 关闭页面
        share.dismiss()
    }
}

/*
 * A click listener that ignores clicks within 500 ms of the previous one and otherwise gives
 * eventBorC the script detail and shop navigation actions.
 */
package com.valbetor.common.ui.organize.publish

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class SxPublishOrganizeFragmentV2AddScriptViewInlinedSetOnSafeClickListenerClosure2(
    private val lastClick: AtomicReference<Long?>,
    private val fragment: SxPublishOrganizeFragmentV2
): View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The first click passes, because a null last click counts as 0. The time is updated even
        // when a click is ignored.
        val delta = now - (lastClick.get() ?: 0L)
        lastClick.set(System.currentTimeMillis())
        if (delta < 500) {
            return
        }

        fragment.eventBorC(ScriptDetailNavAction(fragment), ShopNavAction(fragment))
    }
}

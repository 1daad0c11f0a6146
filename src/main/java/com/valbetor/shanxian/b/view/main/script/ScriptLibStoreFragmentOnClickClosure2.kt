/*
 * Applies a pick from filterDiff: shows its label on the anchor TextView, keeps the chosen index
 * in the anchor's tag, then resets pageNo and reloads.
 */
package com.valbetor.shanxian.b.view.main.script

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class ScriptLibStoreFragmentOnClickClosure2(
    private val anchor: View,
    private val fragment: ScriptLibStoreFragment
) : Lambda<Unit>(1), Function1<ArrayList<Int>, Unit> {
    override fun invoke(it: ArrayList<Int>) {
        val tvDiff = (anchor as TextView)
        tvDiff.text = fragment.filterDiff[it[0]]
        // First entry means "no filter"; the rest map to a zero-based index
        tvDiff.tag =
            if (it[0] == 0) {
                null
            } else {
                it[0] - 1
            }
        fragment.pageNo = 1
        fragment.getListData()
    }
}

/*
 * Applies a pick from filterCount: shows the chosen label on the anchor TextView, then resets
 * pageNo and reloads the list.
 */
package com.valbetor.shanxian.b.view.main.script

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class ScriptLibStoreFragmentOnClickClosure(
    private val anchor: View,
    private val fragment: ScriptLibStoreFragment
) : Lambda<Unit>(1), Function1<ArrayList<Int>, Unit> {
    override fun invoke(it: ArrayList<Int>) {
        val tvCount = (anchor as TextView)
        tvCount.text = fragment.filterCount[it[0]]
        // pageNo is set to 1 before getListData runs, so the reload starts from the first page.
        fragment.pageNo = 1
        fragment.getListData()
    }
}

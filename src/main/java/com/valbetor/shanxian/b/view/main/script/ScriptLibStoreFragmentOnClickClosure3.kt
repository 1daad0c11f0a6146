/*
 * Shows a picked text on the anchor TextView, then sets pageNo to 1 and reloads the list through
 * getListData.
 */
package com.valbetor.shanxian.b.view.main.script

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class ScriptLibStoreFragmentOnClickClosure3(
    private val anchor: View,
    private val fragment: ScriptLibStoreFragment
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        (anchor as TextView).text = it
        fragment.pageNo = 1
        fragment.getListData()
    }
}

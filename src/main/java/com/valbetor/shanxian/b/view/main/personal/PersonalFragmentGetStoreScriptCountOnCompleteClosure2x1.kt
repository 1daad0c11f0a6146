/*
 * A dialog click handler that ignores its dialog and anchor arguments and clicks the second child
 * of the home view's menu bar in the host activity.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.view.View
import android.view.ViewGroup
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.b.R

internal class PersonalFragmentGetStoreScriptCountOnCompleteClosure2x1(
    private val fragment: PersonalFragment) : (SXDialog, View) -> Unit {

    override fun invoke(dialog: SXDialog, anchor: View) {
        // 点击首页菜单栏的第二项
        fragment.requireActivity().findViewById<View>(R.id.homeView)?.let {
            val viewGroup = it.findViewById<ViewGroup>(R.id.llMenuBar)
            viewGroup?.let {
                val childAt = viewGroup.getChildAt(1)
                childAt?.let {
                    // callOnClick runs only the attached click listener, with no sound or pressed
                    // state, and does nothing if no listener is set.
                    childAt.callOnClick()
                }
            }
        }
    }
}

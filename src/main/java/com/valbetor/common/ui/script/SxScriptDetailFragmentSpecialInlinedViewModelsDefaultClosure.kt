/*
 * Returns the same fragment it was built with on every call.
 */
package com.valbetor.common.ui.script

import androidx.fragment.app.Fragment

class SxScriptDetailFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}

/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.valbetor.shanxian.b.view.main.script

import androidx.fragment.app.Fragment

class ScriptLibTotalFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}

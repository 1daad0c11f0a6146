/*
 * Function object that returns the Fragment it was constructed with on every call.
 */
package com.valbetor.shanxian.b.view.login

import androidx.fragment.app.Fragment

class CompleteInfoFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

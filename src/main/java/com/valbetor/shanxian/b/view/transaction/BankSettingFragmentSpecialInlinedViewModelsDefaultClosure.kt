/*
 * Zero-argument function that returns the same fragment it was built with on each call.
 */
package com.valbetor.shanxian.b.view.transaction

import androidx.fragment.app.Fragment

class BankSettingFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Hands back the fragment it was built with, for use as a view-model owner producer.
 */
package com.valbetor.common.ui.organize.publish

import androidx.fragment.app.Fragment

class SxCheckScriptFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

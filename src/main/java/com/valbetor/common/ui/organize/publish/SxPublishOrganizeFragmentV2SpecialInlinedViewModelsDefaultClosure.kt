/*
 * Function object that returns the same Fragment it was constructed with on every call.
 */
package com.valbetor.common.ui.organize.publish

import androidx.fragment.app.Fragment

class SxPublishOrganizeFragmentV2SpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

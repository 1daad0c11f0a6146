/*
 * Returns the captured fragment itself as a function that produces a Fragment.
 */
package com.valbetor.common.ui.organize

import androidx.fragment.app.Fragment

class SxFragmentOrganizeDetailSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}

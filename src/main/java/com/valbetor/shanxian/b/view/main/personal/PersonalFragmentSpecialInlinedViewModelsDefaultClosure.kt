/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package com.valbetor.shanxian.b.view.main.personal

import androidx.fragment.app.Fragment

class PersonalFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}

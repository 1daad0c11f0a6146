/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package com.valbetor.shanxian.b.view.main.home

import androidx.fragment.app.Fragment

class HomeListFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}

/*
 * A function object that returns the fragment captured at construction, unchanged.
 */
package com.valbetor.shanxian.b.view.store

import androidx.fragment.app.Fragment

class StoreAddFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Returns the wrapped Fragment on each call, serving as a () -> Fragment producer.
 */
package com.valbetor.shanxian.b.view.script

import androidx.fragment.app.Fragment

class ScriptUploadFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

/*
 * Supplies an IncludeAodIntroduceBinding on demand by invoking its static bind method through
 * reflection with the fragment's root view at the moment of the call.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valbetor.common.databinding.IncludeAodIntroduceBinding

/**
 * Nothing is cached: each call repeats the method lookup, reads the fragment's view again and
 * builds a new binding.
 */
class SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure6(
    private val thisBindInclude: Fragment
) : () -> IncludeAodIntroduceBinding {

    // Calls the generated static bind(View) on the fragment's root view
    override fun invoke(): IncludeAodIntroduceBinding =
        IncludeAodIntroduceBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(
                null,
                thisBindInclude.view
            ) as IncludeAodIntroduceBinding
}

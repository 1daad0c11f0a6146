/*
 * Supplies an IncludeAodNavBinding on demand by invoking its static bind method through reflection
 * with the fragment's current root view.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valbetor.common.databinding.IncludeAodNavBinding

/**
 * Nothing is cached: each call repeats the method lookup and builds a new binding.
 */
class SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure8(
    private val thisBindInclude: Fragment
) : () -> IncludeAodNavBinding {

    // Calls the generated static bind(View) on the fragment's root view
    override fun invoke(): IncludeAodNavBinding = IncludeAodNavBinding::class.java
        .getMethod("bind", View::class.java)
        .invoke(null, thisBindInclude.view) as IncludeAodNavBinding
}

/*
 * Performs the same reflective bind as the info include, but produces the time include binding
 * from the fragment's root view.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valbetor.common.databinding.IncludeAodTimeBinding

class SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure2(private val fragment: Fragment) : () -> IncludeAodTimeBinding {
    /**
     * Requires the fragment's view to be created before this is invoked.
     */
    override fun invoke(): IncludeAodTimeBinding =
        IncludeAodTimeBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.view) as IncludeAodTimeBinding
}

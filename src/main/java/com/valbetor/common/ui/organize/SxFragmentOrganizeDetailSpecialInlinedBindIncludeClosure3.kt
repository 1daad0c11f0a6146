/*
 * Performs the same reflective bind as the info include, but produces the player include binding
 * from the fragment's root view.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valbetor.common.databinding.IncludeAodPlayerBinding

class SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure3(private val fragment: Fragment) : () -> IncludeAodPlayerBinding {
    /**
     * Requires the fragment's view to be created before this is invoked.
     */
    override fun invoke(): IncludeAodPlayerBinding =
        IncludeAodPlayerBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.view) as IncludeAodPlayerBinding
}

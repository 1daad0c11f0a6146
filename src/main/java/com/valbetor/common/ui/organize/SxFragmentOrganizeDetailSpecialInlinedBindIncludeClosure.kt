/*
 * Produces the info include binding by reflectively calling its static bind on the fragment's root
 * view.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valbetor.common.databinding.IncludeAodInfoBinding

/**
 * 通过反射调用 IncludeAodInfoBinding.bind，绑定 Fragment 的根视图。
 */
class SxFragmentOrganizeDetailSpecialInlinedBindIncludeClosure(private val fragment: Fragment) : () -> IncludeAodInfoBinding {
    /**
     * Call this only after the fragment's view exists, because bind receives whatever
     * fragment.view returns at call time.
     */
    override fun invoke(): IncludeAodInfoBinding =
        IncludeAodInfoBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.view) as IncludeAodInfoBinding
}

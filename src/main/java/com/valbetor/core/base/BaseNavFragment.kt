/*
 * Makes the back button of a TitleBar that is a direct child of the root view navigate up in the
 * Navigation graph, and finishes the Activity when there is nowhere to go up to.
 */
package com.valbetor.core.base

import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.valbetor.core.widget.TitleBar

open class BaseNavFragment<VB: ViewBinding>: BaseFragment<VB>() {

    /**
     * TitleBar 返回键：优先导航返回，无法返回时结束 Activity
     */
    override fun onInitView() {
        getViewBinding().root
            .run {
                this@BaseNavFragment.apply {
                    (this@run as ViewGroup).run {
                        // Only direct children are scanned, so a TitleBar nested deeper gets no
                        // handler, and the cast above requires the root to be a ViewGroup.
                        repeat(childCount) {
                            getChildAt(it).run {
                                if (this is TitleBar) {
                                    this.setOnBackClick { v: View ->
                                        if(view == null) {
                                            requireActivity().onBackPressed()
                                        } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                                            requireActivity().finish()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}

/*
 * When invoked, shows the title bar's action button with the ic_forward image and makes a tap on
 * it call the fragment's shareScript. The binding and fragment are both fixed at construction.
 */
package com.valbetor.common.ui.script

import android.view.View
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentScriptDetailBinding

internal class SxScriptDetailFragmentOnInitViewClosure1x2(
    private val binding: FragmentScriptDetailBinding,
    private val fragment: SxScriptDetailFragment
) : () -> Unit {
    override fun invoke() {
        binding.fsdTitle.getViewBinding().actionBtn.visibility = View.VISIBLE
        binding.fsdTitle.getViewBinding().actionBtn.setImageResource(R.mipmap.ic_forward)
        binding.fsdTitle.setOnActionIconClick { fragment.shareScript() }
    }
}

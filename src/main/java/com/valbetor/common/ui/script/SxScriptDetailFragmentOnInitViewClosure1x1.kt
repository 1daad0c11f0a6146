/*
 * When invoked, hides the binding's evaluation view and replaces the organize view's text with a
 * fixed label.
 */
package com.valbetor.common.ui.script

import android.view.View
import com.valbetor.common.databinding.FragmentScriptDetailBinding

internal class SxScriptDetailFragmentOnInitViewClosure1x1(
    private val binding: FragmentScriptDetailBinding
) : () -> Unit {
    override fun invoke() {
        binding.fsdEvaluation.visibility = View.GONE
        binding.fsdOrganize.text = "分享"
    }
}

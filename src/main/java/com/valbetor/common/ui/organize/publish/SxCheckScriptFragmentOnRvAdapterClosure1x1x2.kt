/*
 * Click action that opens the detail screen for one entry of the adapter's list, resolving the
 * nav_shop graph and fragment_script_detail destination by name at runtime.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.common.ui.adapter.SxCheckScriptAdapter
import androidx.core.os.bundleOf
import com.valbetor.core.view.NavActivity

class SxCheckScriptFragmentOnRvAdapterClosure1x1x2(private val fragment: SxCheckScriptFragment,
                                  private val adapter: SxCheckScriptAdapter,
                                  private val position: Int) : Function0<Unit> {
    override fun invoke() {
        NavActivity.startUp(
            fragment.requireContext(),
            fragment.requireContext().resources.getIdentifier(
                "nav_shop",
                "navigation", fragment.requireContext().packageName
            ),
            bundleOf(
                "playId" to adapter.data[position]
                    .id.toString()
            ),
            fragment.requireContext().resources.getIdentifier(
                "fragment_script_detail",
                "id", fragment.requireContext().packageName
            )
        )
    }

}

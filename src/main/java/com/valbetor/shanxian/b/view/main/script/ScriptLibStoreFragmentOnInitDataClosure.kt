/*
 * Feeds paged script results from StateObserver into the fragment's ssAdapter. The first page
 * replaces the adapter data and sends the total to each ScriptFragment in the activity, and later
 * pages are appended. An empty result clears the adapter before the default handling runs.
 */
package com.valbetor.shanxian.b.view.main.script

import com.valbetor.core.base.lce.ILce
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.base.Page

class ScriptLibStoreFragmentOnInitDataClosure(
    private val owner: ScriptLibStoreFragment
) : StateObserver<Page<ScriptBean>>(owner as ILce) {

    /**
     * Invoked when data is changed.
     */
    override fun onDataChanged(it: Page<ScriptBean>?) {
        // A null page changes nothing.
        val data = it ?: return

        owner.apply {
            if (data.isFirstPage) {
                requireActivity().supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is ScriptFragment) {
                        fragment.setStoreLibCount("${data.total}")
                    }
                }

                ssAdapter.setData(data.nonNullList)
            } else {
                // Later pages extend the existing list, then notifyDataSetChanged redraws all
                // rows.
                ssAdapter.data.apply {
                    addAll(data.nonNullList)
                }.also {
                    ssAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Invoked when data is empty. Clears the list before the default handling.
     */
    override fun onDataEmpty() {
        owner.apply {
            // Removal is reported before clear, while size still gives the old item count.
            ssAdapter.notifyItemRangeRemoved(0, ssAdapter.data.size)
            ssAdapter.data.clear()
        }
        super.onDataEmpty()
    }

}

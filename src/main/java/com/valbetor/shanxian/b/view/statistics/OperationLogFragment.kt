/*
 * Shows a list of operation log rows from an OperationLogAdapter attached to the fllLv
 * RecyclerView. The list is filled with placeholder integers, and tapping any row navigates to the
 * log detail screen with slide animations.
 */
package com.valbetor.shanxian.b.view.statistics

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentLogListBinding
import com.valbetor.shanxian.b.view.adapter.OperationLogAdapter

class OperationLogFragment : BaseListFragment<FragmentLogListBinding>() {

    /**
     * Lazy, because viewBinding can only be read once the view exists.
     */
    private val mAdapter by lazy {
        OperationLogAdapter(viewBinding.fllLv.rv)
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return mAdapter.apply {
            setOnItemClickListener(::onItemClick)
        }
    }

    override fun getListData() {
        // Returns early if data is already present, so repeated loads keep the existing rows
        // instead of adding 20 more.
        if (mAdapter.data.isNotEmpty()) {
            return
        }
        val data = mAdapter.data
        // Adds the integers 0 through 19, so the list always has exactly 20 rows.
        for (index in 0 until 20) {
            data.add(index)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The position is ignored and no bundle is passed, so every row opens the same detail screen.
     */
    private fun onItemClick(parent: View, child: View, position: Int) {
        Navigation.findNavController(requireView()).navigate(
            R.id.fragment_operation_log_detail, null, NavOptions.Builder().apply {
                // Going forward slides in from the right and out to the left, and popping back
                // reverses the direction.
                setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
            }.build()
        )
    }

}

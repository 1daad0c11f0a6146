/*
 * Shows staff permissions on two pager pages, each an EmployeePermissionListFragment created with
 * status 0 or 1 and titled from the normal and deleted strings. The buttons hand filter, search,
 * batch and add actions to the list on the current page. One params object is changed in place and
 * passed to the lists, so the work-type choice and the search text build up together across calls.
 */
package com.valbetor.shanxian.b.view.employee

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseNavFragment
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentEmployeePermissionBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.model.QueryStaffListByPageParams

class EmployeePermissionFragment : BaseNavFragment<FragmentEmployeePermissionBinding>() {

    /**
     * Shared by every filter and search call, so values set by one call stay set for the next.
     */
    private val filterParams = QueryStaffListByPageParams(pageIndex = 1, pageSize = 30)
    private val filterMenu = arrayListOf("全部", "全职", "兼职")
    /**
     * Lazy because string resources need an attached context; the order must match the pages in
     * fragments.
     */
    private val tabs by lazy {
        arrayOf(
            requireContext().getString(R.string.normal),
            getString(R.string.deleted)
        )
    }

    /**
     * The list index is the pager position, and onClick looks pages up here with currentItem.
     */
    val fragments = arrayListOf(
        EmployeePermissionListFragment().apply {
            arguments = Bundle().apply { putInt("status", 0) }
        },
        EmployeePermissionListFragment().apply {
            arguments = Bundle().apply { putInt("status", 1) }
        }
    )

    override fun onInitView() {
        super.onInitView()
        viewBinding.apply {
            fepVp.adapter = VpFragmentAdapter(requireActivity(), fragments)
            // 按钮跟随滑动改变
            fepVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page 1 always shows the first label. Page 0 maps partTimeStatus back to the
                    // menu: 0 gives index 1, 1 gives index 2, null gives index 0.
                    fepFilter.text = when (position) {
                        1 -> filterMenu[0]
                        else -> {
                            when (filterParams.partTimeStatus) {
                                0 -> filterMenu[1]
                                1 -> filterMenu[2]
                                else -> filterMenu[0]
                            }
                        }
                    }
                }
            })
        }
        TabLayoutMediator(viewBinding.fepTab, viewBinding.fepVp) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    /**
     * The passed views are ignored; these four views are always the ones registered.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fepFilter, viewBinding.fepSearch,
            viewBinding.fepBatchSetting, viewBinding.fepFab
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fep_filter -> {
                // Work-type filtering only applies to page 0.
                if (viewBinding.fepVp.currentItem > 0) return
                ListPicker(requireContext()).builder()
                    .setListData(filterMenu).setConfirmListener { list ->
                        viewBinding.fepFilter.text = filterMenu[list[0]]
                        fragments[0].filterList(filterParams.apply {
                            // Picker index 0 clears the filter; otherwise the index drops by one,
                            // so index 2 becomes partTimeStatus 1.
                            partTimeStatus = if (list[0] == 0) {
                                null
                            } else {
                                list[0] - 1
                            }
                        })
                    }.show()
            }
            R.id.fep_search -> {
                InputDialog(requireActivity()).build()
                    .setContent(viewBinding.fepSearch.text.toString())
                    .setHint(viewBinding.fepSearch.hint.toString())
                    .onComplete {
                        viewBinding.fepSearch.text = it
                        // The same object also carries any partTimeStatus picked earlier, even
                        // when page 1 is showing.
                        fragments[viewBinding.fepVp.currentItem].filterList(filterParams.apply {
                            content = it
                        })
                    }
                    .show()
            }
            R.id.fep_batch_setting -> {
                // Batch setting only works on page 0.
                if (viewBinding.fepVp.currentItem == 0) {
                    fragments[0].batchSetAttr()
                }
            }
            R.id.fep_fab -> {
                fragments[viewBinding.fepVp.currentItem].toAddStaff()
            }
        }
    }
}

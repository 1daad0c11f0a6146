/*
 * Shows a paged list from VManageVM with a sort picker and two toggles, fvmList and fvmFree, that
 * stay opposite to each other. Any picker or toggle change calls refreshData. getListData builds a
 * QueryVKey from the current page, the picked filter index kept in the filter view's tag, and the
 * toggle state. Pages arriving on dataLiveData go to notifyDataSetChanged.
 */
package com.valbetor.shanxian.b.view.employee

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.ListPicker
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentVManageBinding
import com.valbetor.shanxian.b.view.adapter.VManageAdapter
import com.valbetor.shanxian.b.vm.QueryVKey
import com.valbetor.shanxian.b.vm.VManageVM
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VManageFragment : Hilt_VManageFragment() {

    private val vm: VManageVM by viewModels()

    /**
     * The order matters because the picked index is sent as the sort value, and entry 0 matches
     * the default of 0 used when no tag is set.
     */
    private val filterList = arrayListOf("全部", "智能排序", "距离优先", "粉丝数优先", "邀请消费总额优先", "邀请消费人次优先")

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        super.onInitView()
        // Starting on the first filter with fvmList selected makes the first query send filter 0
        // and free flag 0.
        viewBinding.fvmFilter.text = filterList[0]
        viewBinding.fvmList.isSelected = true
    }

    /**
     * Lazy, so viewBinding is read only when the adapter is first requested, not when the fragment
     * is constructed.
     */
    private val mAdapter by lazy {
        VManageAdapter(viewBinding.fvmLv.rv)
    }

    override fun onRvAdapter() = mAdapter

    override fun onInitData() {
        super.onInitData()
        vm.dataLiveData.observe(this, object : StateObserver<Page<Any>>(this) {
            override fun onDataChanged(data: Page<Any>?) {
                super.onDataChanged(data)
                notifyDataSetChanged(data)
            }
        })
    }

    override fun getListData() {
        // The flag comes from fvmList alone: fvmList selected gives 0, fvmList unselected (fvmFree
        // selected) gives 1.
        val isFree = !viewBinding.fvmList.isSelected
        vm.getListData(QueryVKey(pageNo, viewBinding.fvmFilter.tag?.toString()?.toInt() ?: 0, if (isFree) 1 else 0))
    }

    /**
     * The vararg argument is ignored, so these three views are always the ones registered.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fvmList,
            viewBinding.fvmFree,
            viewBinding.fvmFilter
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.fvm_filter -> {
                ListPicker(requireContext())
                    .builder()
                    .setListData(filterList)
                    .setConfirmListener { selected->
                        viewBinding.fvmFilter.run {
                            text = filterList[selected[0]]
                            // The index is stored as the tag so getListData can parse it back into
                            // the sort value.
                            tag = selected[0]
                        }
                        refreshData()
                    }
                    .show()
            }

            R.id.fvm_list,
            R.id.fvm_free -> {
                // For example, with fvmList selected, tapping fvmFree selects it and clears
                // fvmList, and tapping the selected fvmList clears it and selects fvmFree, so one
                // stays selected.
                v.isSelected = !v.isSelected
                val otherView = if (v.id == R.id.fvm_list) viewBinding.fvmFree else viewBinding.fvmList
                otherView.isSelected = !v.isSelected
                refreshData()
            }
        }
    }
}

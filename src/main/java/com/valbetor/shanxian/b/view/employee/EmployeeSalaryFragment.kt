/*
 * Shows a staff member's wage details as one tab per month. The staff id from the arguments goes
 * to MemberVM, and each entry in the observed result becomes a child page in the view pager, with
 * a tab labelled by its month.
 */
package com.valbetor.shanxian.b.view.employee

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import com.valbetor.shanxian.b.vm.MemberVM
import com.valbetor.shanxian.model.SalaryDetailBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployeeSalaryFragment : Hilt_EmployeeSalaryFragment() {
    private val vm: MemberVM by viewModels()
    private val staffId by lazy {
        arguments?.getString("staffId") ?: ""
    }

    override fun onInitData() {
        super.onInitData()

        vm.queryStaffWageDetail(staffId).observe(this, object : StateObserver<List<SalaryDetailBean>>(this) {
            override fun onDataChanged(data: List<SalaryDetailBean>?) {
                super.onDataChanged(data)

                val tabArr = arrayListOf<String?>()
                val fragments = arrayListOf<Fragment>()
                // A null result leaves the pager empty and, unlike an empty list, shows no
                // placeholder.
                if (data == null) return
                data.forEach {
                    // A month that is null, empty or the text "null" is shown as "--".
                    tabArr.add(it.month.let { t -> if (t.isNullOrEmpty() || t == "null") "--" else t })
                    fragments.add(EmployeeSalaryItemFragment().apply { arguments = bundleOf("data" to it.staffWageCounterVo) })
                }

                if (data.isEmpty()) {
                    showNoContentView()
                } else {
                    viewBinding.fesVp.adapter = VpFragmentAdapter(this@EmployeeSalaryFragment, fragments)
                    // tabArr and fragments are filled in the same order, so each tab position
                    // matches the page at that index.
                    TabLayoutMediator(
                        viewBinding.fesTab,
                        viewBinding.fesVp
                    ) { tab: TabLayout.Tab, position: Int ->
                        tab.text = tabArr[position]
                    }.attach()
                }
            }
        })
    }
}

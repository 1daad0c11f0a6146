/*
 * Shows one page-by-page list of staff, either current or resigned depending on the "status"
 * argument, and handles the actions on each row: wage editing, full or part time switching,
 * customer service assignment, removal or restoring, and opening the salary or permission screens.
 * Every load goes through getListData, which copies pageNo into the shared params object and asks
 * StaffVM; the observer registered in onInitView replaces the adapter data on the first page and
 * appends to it on later pages. Edits done on another screen use navForResult with request codes
 * 2730, 3003 and 3276, and onFragmentResult merges what comes back into the adapter by those
 * codes. params.status is set from argStatus in onLazyInit before super.onLazyInit runs, and
 * filterList sets it again.
 */
package com.valbetor.shanxian.b.view.employee

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import androidx.navigation.fragment.NavHostFragment
import com.valbetor.core.databinding.LayoutRefreshRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.adapter.EmployeeSettingAdapter
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployeePermissionListFragment : Hilt_EmployeePermissionListFragment() {
    /**
     * One mutable query object is reused for every request, so later calls overwrite pageIndex,
     * status, content and partTimeStatus in place; page size stays 30.
     */
    private val params = QueryStaffListByPageParams(pageIndex = pageNo, pageSize = 30)
    private val vm: StaffVM by viewModels()
    internal val mAdapter: EmployeeSettingAdapter by lazy {
        // Built lazily so the binding exists when first used; designedService later reads the same
        // rv through its layoutManager.
        EmployeeSettingAdapter((viewBinding as LayoutRefreshRvBinding).rv)
    }
    // 在职员工为0，离职员工为1
    internal val argStatus: Int by lazy {
        // A missing bundle or key gives 0, so the list defaults to current staff.
        arguments?.getInt("status") ?: 0
    }
    /**
     * True from sending modifyCustomerService until its onComplete; a tap on the service button in
     * between only shows a toast.
     */
    private var isDSRequest = false

    override fun onInitView() {
        super.onInitView()
        vm.dataLiveData.observe(this, object : StateObserver<Page<StaffBean>?>(this) {
            override fun onDataChanged(data: Page<StaffBean>?) {
                data?.run {
                    // isResign is set on every item before it reaches the adapter, so status 1
                    // marks each row as resigned and 0 marks none.
                    if (isFirstPage) {
                        val list = nonNullList.onEach {
                            it.isResign = argStatus == 1
                        }
                        mAdapter.setData(list)
                    } else {
                        // Later pages are added to the existing list and the whole list is
                        // redrawn.
                        mAdapter.data.addAll(nonNullList.onEach {
                            it.isResign = argStatus == 1
                        })
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onLazyInit() {
        // Set before super.onLazyInit so the status filter is already in params at that point.
        params.status = argStatus
        super.onLazyInit()
        (viewBinding as LayoutRefreshRvBinding).rv.run {
            adapter = mAdapter.apply {
                setOnItemChildCheckChangeListener(::onItemChildCheckChange)
                setOnItemChildClickListener(::onItemChildClick)
            }
        }
    }

    override fun getListData() {
        // Copying pageNo here lets refreshes that set pageNo to 1 and normal paging share this one
        // path.
        params.pageIndex = pageNo
        vm.getListData(params)
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return this.mAdapter
    }

    /**
     * Restarts at page 1; only content and partTimeStatus are taken from p, while status always
     * comes from argStatus.
     */
    fun filterList(p: QueryStaffListByPageParams) {
        pageNo = 1
        params.run {
            pageIndex = pageNo
            status = argStatus
            content = p.content
            partTimeStatus = p.partTimeStatus
        }
        getListData()
    }

    private fun onItemChildCheckChange(
        parent: View,
        child: CompoundButton,
        position: Int,
        isChecked: Boolean
    ) {
        // Check state lives on the bean, so batchSetAttr can collect checked staff across every
        // page that has been loaded.
        mAdapter.data[position].isCheck = isChecked
    }

    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.ies_salay_details -> {
                // 员工详情
                val bundle: Bundle = bundleOf("staffId" to mAdapter.getItemData(position).staffId.toString())
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_employee_salary, bundle, NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
            R.id.ies_setting -> {
               // 编辑
               setAttr(position)
           }
            R.id.ies_remove -> {
                // 恢复，删除
                removeStaff(position, child)
            }
            R.id.ies_type -> {
                // 全职、兼职切换
                setWorkType(position)
            }
            R.id.ies_designated_service -> {
                // 指定为客服
                designedService(position)
            }
            R.id.ies_permission -> {
                // 权限设置
                val bundle: Bundle = bundleOf("staff" to mAdapter.data[position])
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_employee_setting, bundle, NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
        }
    }

    fun batchSetAttr() {
        // A resigned list (status above 0) has no batch edit, and nothing checked means no
        // navigation.
        if (params.status > 0) {
            return
        }

        val list: ArrayList<StaffBean> = arrayListOf()
        mAdapter.data.forEach {
            if (it.isCheck) {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("staffList", list)
        navForResult(R.id.fragment_employee_batch, requestCode = 2730, bundle = bundle)
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // 全选设置
        if (requestCode == 2730) {
            // Returned staff are matched to checked rows by staffId, and only baseWage and bonus
            // are copied; unchecked rows are left alone even if the id matches. A null list
            // changes nothing but the list is still redrawn.
            val list: ArrayList<StaffBean>? = data.getParcelableArrayList("checkedStaffs")
            list?.run {
                mAdapter.data.forEach { staff ->
                    if (staff.isCheck) {
                        forEach { nStaff ->
                            if (staff.staffId == nStaff.staffId) {
                                staff.baseWage = nStaff.baseWage
                                staff.bonus = nStaff.bonus
                            }
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        } else if (requestCode == 3003) { // 单个员工设置
            // position is the one setAttr put in its bundle; the first returned staff supplies the
            // values, and a missing list sets both fields to empty strings.
            val position = data.getInt("position")
            val nStaff: ArrayList<StaffBean>? = data.getParcelableArrayList("checkedStaffs")
            with(mAdapter.data[position]) {
                baseWage = nStaff?.get(0)?.baseWage ?: ""
                bonus = nStaff?.get(0)?.bonus ?: ""
            }
            mAdapter.notifyItemChanged(position)
        } else if (requestCode == 3276) { // 添加员工
            // 刷新列表
            pageNo = 1
            // After adding staff the list reloads from page 1.
            getListData()
        }
    }

    private fun setAttr(position: Int) {
        val bundle = Bundle()
        val list = arrayListOf<StaffBean>()
        list.add(mAdapter.data[position])
        // Stored so the 3003 result can find the row to update.
        bundle.putInt("position", position)
        bundle.putParcelableArrayList("staffList", list)
        navForResult(R.id.fragment_employee_batch, requestCode = 3003, bundle = bundle)
    }

    private fun setWorkType(position: Int) {
        vm.modifyPartTimeStatus(mAdapter.data[position].staffId).observe(this, object : StateObserver<Any?>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                // Flipped only after the server call succeeds: 1 becomes 0 and any other value
                // becomes 1, so a row with 0 turns into 1.
                val type = mAdapter.data[position].partTimeStatus
                mAdapter.data[position].partTimeStatus = if (type == 1) 0 else 1
                mAdapter.notifyItemChanged(position)
            }
        })
    }

    private fun designedService(position: Int) {
        if (isDSRequest) {
            activity?.let { showToast("操作过于频繁！") }
            return
        }
        // At most one staff keeps customerService 1: every other row is set to 0, and rows visible
        // on screen get their label reset directly; off-screen rows return no view and are
        // skipped.
        mAdapter.data.forEachIndexed { index, staffBean ->
            if (index != position) {
                if (staffBean.customerService == 1) {
                    val tvB = (viewBinding as LayoutRefreshRvBinding).rv.layoutManager?.findViewByPosition(index)?.findViewById<TextView>(R.id.ies_designated_service)
                    tvB?.text = "指定为客服"
                }
                staffBean.customerService = 0
            }
        }
        // The local flip and label change happen before the request, with the label chosen from
        // the old value: an old 1 becomes 0 and shows the designate caption, an old 0 becomes 1
        // and shows the cancel caption.
        val status = mAdapter.data[position].customerService
        mAdapter.data[position].customerService = if (status == 1) 0 else 1
        val tvA = (viewBinding as LayoutRefreshRvBinding).rv.layoutManager?.findViewByPosition(position)?.findViewById<TextView>(R.id.ies_designated_service)
        tvA?.text = if (status == 1) "指定为客服" else "取消客服"
        isDSRequest = true
        vm.modifyCustomerService(mAdapter.data[position].staffId).observe(this, object : StateObserver<Any?>() {
                override fun onComplete(res: BaseModel<Any?>) {
                    super.onComplete(res)
                    // Clearing the flag in onComplete lets the next tap send a new request.
                    isDSRequest = false
                }
            }
        )
    }

    private fun removeStaff(position: Int, child: View) {
        child.run {
            // The button is disabled and dimmed while the request is pending, then restored in
            // onComplete.
            isClickable = false
            isEnabled = false
            isFocusable = false
            alpha = 0.6F
        }
        val staff = mAdapter.data[position]
        vm.delOrRecoverStaffForShop(staff.staffId).observe(this,
            object : StateObserver<Any?>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // Looks the row up by identity instead of the saved position, because rows may
                    // shift while the request is pending; -1 means the row is gone and nothing is
                    // removed.
                    val index = mAdapter.data.indexOfFirst { it === staff }
                    if (index >= 0) {
                        mAdapter.data.removeAt(index)
                        mAdapter.notifyItemRemoved(index)
                    }
                    // 查找核心fragment
                    val hostFg = parentFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                    val coreFg = hostFg?.childFragmentManager?.fragments?.filterIsInstance<EmployeePermissionFragment>()?.firstOrNull()
                    // Index 1 when this list shows current staff (0), otherwise index 0.
                    val infoFg = coreFg?.fragments?.get(if (argStatus == 0) 1 else 0)
                    // The other tab refreshes only if it has already loaded, so the moved staff
                    // shows up there.
                    if (infoFg != null && infoFg.isLoaded && infoFg is BaseListFragment<*>) {
                        infoFg.refreshData()
                    }
                }

                override fun onComplete(res: BaseModel<Any?>) {
                    super.onComplete(res)
                    child.run {
                        isClickable = true
                        isEnabled = true
                        isFocusable = true
                        alpha = 1F
                    }
                }
            }
        )
    }

    fun toAddStaff() {
        // The result is handled by the 3276 branch of onFragmentResult.
        navForResult(R.id.fragment_employee_add, requestCode = 3276)
    }
}

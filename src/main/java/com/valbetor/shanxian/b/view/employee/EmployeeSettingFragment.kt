/*
 * Lets the user choose which menu permissions a staff member gets, in a list where group headers
 * are followed by their checkbox items. onInitData loads the staff member's menus through StaffVM
 * and hands them to the inner adapter, which picks each row's layout from the item's type.
 * Clicking a checkbox recounts its group and updates the header, and clicking a header copies its
 * state to every item down to the next header. Submitting sends the ids of the ticked checkbox
 * items through the view model and closes the screen on success.
 */
package com.valbetor.shanxian.b.view.employee

import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.network.StateObserver
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentEmployeeSettingBinding
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.StaffPermissionBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Desc 员工权限设置
 */
@AndroidEntryPoint
class EmployeeSettingFragment : Hilt_EmployeeSettingFragment() {

    private val vm: StaffVM by viewModels()
    /**
     * Falls back to an empty StaffBean when the "staff" argument is missing, so the name and
     * staffId then come from that default.
     */
    private val staff: StaffBean by lazy {
        arguments?.getParcelable<StaffBean>("staff") ?: StaffBean()
    }
    /**
     * Lazy, so the binding exists on first use; the adapter receives the RecyclerView it serves.
     */
    private val mAdapter: EmployeePermissionAdapter by lazy {
        EmployeePermissionAdapter(getViewBinding().fesRv)
    }
    /**
     * Becomes true when any loaded item is already checked, and is passed unchanged to
     * settingStaffMenu with the request.
     */
    private var isModify = false

    override fun onInitView() {
        super.onInitView()
        getViewBinding().run {
            fesName.text = staff.name
            fesRv.adapter = mAdapter.apply {
                mAdapter.setOnItemChildClickListener(::onItemChildClick)
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Only Success states are handled; other states leave the list as it was.
        vm.menuState.observe(this, Observer {
            if (it is Success) {
                it.data?.let { value ->
                    @Suppress("UNCHECKED_CAST")
                    val result = value as ArrayList<StaffPermissionBean>
                    // Any checked entry, header or checkbox, sets the flag; nothing here resets it
                    // to false.
                    result.forEach { item ->
                        if (item.isCheck) isModify = true
                    }
                    mAdapter.setData(result)
                }
            }
        })
        // Called after the observer is registered, so the result is delivered to it.
        vm.getMenus(staff.staffId)
    }

    /**
     * Receives child clicks from both row kinds; the clicked view's id tells a checkbox from a
     * header.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onItemChildClick(parent: View?, view: View?, position: Int) {
        if (view?.id == R.id.checkbox) {
            mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
            // The header is checked only when every sub-option of its group is checked
            var start = 0
            var count = 0
            // Walks back from the clicked row to its header, counting checked items on the way,
            // the clicked row included. The header itself is not counted, and start ends on its
            // index, or on 0 if no header comes first.
            if (position >= 0) {
                start = position
                while (mAdapter.getItemViewType(start) != R.layout.item_text) {
                    if (mAdapter.data[start].isCheck) count++
                    if (start == 0) break
                    start--
                }
            }
            var end = position
            // Scans forward to the row before the next header, or to the last row, counting
            // checked items after the clicked one. If the clicked row is last, or the next row is
            // a header, end stays at position.
            for (index in position + 1 until mAdapter.data.size) {
                if (mAdapter.getItemViewType(index) == R.layout.item_text) {
                    end = index - 1
                    break
                }
                if (index == mAdapter.data.lastIndex) end = index
                if (mAdapter.data[index].isCheck) count++
            }
            // end - start is the number of items in the group. Example: header at 2, items 3 to 5,
            // header at 6, clicking 4: the back walk counts rows 4 and 3 and stops at 2, and the
            // forward scan counts 5 and sets end to 5. With all three checked, count 3 equals 5 -
            // 2, so the header and its visible view become checked.
            mAdapter.data[start].isCheck = count == (end - start)
            (getViewBinding().fesRv.layoutManager)?.findViewByPosition(start)?.isSelected =
                (count == (end - start))
        } else if (view?.id == R.id.it_text) {
            //头部
            view.isSelected = !mAdapter.data[position].isCheck
            // The header view's selection and its data flag get the same new value, so the row and
            // the data agree without a rebind.
            mAdapter.data[position].isCheck = view.isSelected
            /**
             * 查找是否含有子选项
             * 头部下标 + 1 <= 尾部下标（最后一个）
             */
            var subPosition = position + 1
            // Skipped when the header is the last row, as it then has no items.
            if (subPosition <= mAdapter.data.lastIndex) {
                var count = 0
                // Stops at the next header, so only this header's group changes.
                while (subPosition < mAdapter.data.size) {
                    if (mAdapter.getItemViewType(subPosition) == R.layout.item_text) break
                    mAdapter.data[subPosition].isCheck = view.isSelected
                    subPosition++
                    count++
                }
                // Rebinds just the changed items so their checkboxes show the new state.
                mAdapter.notifyItemRangeChanged(position + 1, count)
            }
        }
    }

    override fun setClick(vararg view: View?) {
        // The passed views are ignored; only the submit button is registered for clicks.
        super.setClick(getViewBinding().fesSubmit)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.fes_submit) onSubmit()
    }

    private fun onSubmit() {
        val menuList: ArrayList<Long> = arrayListOf()
        mAdapter.data.forEach {
            // Only checkbox rows are sent; header state is not submitted.
            if (it.isCheck && it.type == R.layout.item_check_box) {
                menuList.add(it.menuId)
            }
        }
        // With nothing ticked, no request is made and the button stays active.
        if (menuList.isEmpty()) return
        // The button is disabled and dimmed while the request runs, so it cannot be pressed again;
        // onError restores it.
        getViewBinding().fesSubmit.isClickable = false
        getViewBinding().fesSubmit.isEnabled = false
        getViewBinding().fesSubmit.isFocusable = false
        getViewBinding().fesSubmit.alpha = 0.6f
        vm.settingStaffMenu(staff.staffId, menuList, isModify)
            .observe(this, object : StateObserver<Any>(){
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // Leaves the screen once the request succeeds.
                    requireActivity().onBackPressed()
                }

                override fun onError(res: BaseModel<Any>) {
                    super.onError(res)
                    getViewBinding().fesSubmit.isClickable = true
                    getViewBinding().fesSubmit.isEnabled = true
                    getViewBinding().fesSubmit.isFocusable = true
                    getViewBinding().fesSubmit.alpha = 1f
                }
            })
    }


    inner class EmployeePermissionAdapter(rv: RecyclerView) :
        BaseRvAdapter<StaffPermissionBean>(rv) {
        /**
         * The whole list is shown at once, with no paging or footer row.
         */
        init {
            needLoadMore = false
            showFooterView = false
        }

        override fun onLayoutRes(position: Int): Int {
            // Each item's type is a layout resource id, which serves as both the view type and the
            // layout to inflate.
            return data[position].type
        }

        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            // Header rows are plain TextViews given a 20dp selector drawable on the left; its
            // selected state shows whether the group is checked.
            if (viewType == R.layout.item_text) {
                (holder.itemView as TextView).run {
                    gravity = Gravity.CENTER_VERTICAL
                    val drawable = mContext.getDrawable(R.drawable.selector_check_box)
                    drawable?.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                    setCompoundDrawables(drawable, null, null, null)
                    compoundDrawablePadding = SizeUtils.dp2px(6f)
                }
            }
        }

        override fun bindData(
            holder: BaseViewHolder,
            position: Int,
            data: StaffPermissionBean
        ) {
            // Rows of any other type are left unbound.
            when (data.type) {
                R.layout.item_check_box -> {
                    holder.getView<CheckBox>(R.id.checkbox).run {
                        text = data.menu
                        isChecked = data.isCheck
                    }
                }
                R.layout.item_text -> {
                    holder.getView<TextView>(R.id.it_text).also {
                        it.text = data.menu
                        it.isSelected = data.isCheck
                    }
                }
                else -> {}
            }
        }

        override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
            super.setItemChildListener(holder, viewType)
            // Headers report clicks from it_text and every other row from checkbox, matching the
            // ids that onItemChildClick tests.
            if (viewType == R.layout.item_text) {
                holder.setOnItemChildClickById(R.id.it_text)
            } else {
                holder.setOnItemChildClickById(R.id.checkbox)
            }
        }

        /**
         * Only with a GridLayoutManager does each header take two spans and each item one, so
         * headers get a wider cell than items.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            (recyclerView.layoutManager as? GridLayoutManager)?.setSpanSizeLookup(object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (data[position].type == R.layout.item_text) 2 else 1
                }

            })
        }

    }
}

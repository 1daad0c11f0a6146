/*
 * Edits wage rules for one or more staff members passed in the arguments and submits them as one
 * batch request. The staff list comes lazily from the arguments and drives the title and the
 * joined name label. Two input fields mirror each other's text through focus-driven watchers. On
 * save, the form is read into a params object, blanks are defaulted to "0", and the session range
 * is checked before the request is sent. On success, the edited staff list is handed back to a
 * recipient back-stack entry and the fragment leaves.
 */
package com.valbetor.shanxian.b.view.employee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentEmployeeBatchBinding
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.BatchModifyStaffWageRuleParams
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployeeBatchFragment :
    Hilt_EmployeeBatchFragment() {

    /**
     * Runs the block with the view binding as receiver, so each view can be read by its bare name.
     */
    private inline fun <T> rvb(block: FragmentEmployeeBatchBinding.() -> T): T = viewBinding.block()

    private val vm: StaffVM by viewModels()
    /**
     * Falls back to an empty list when the argument is missing, so later loops and size checks
     * still run.
     */
    private val staffList: ArrayList<StaffBean> by lazy {
        arguments?.getParcelableArrayList("staffList") ?: ArrayList()
    }

    override fun onInitView() {
        rvb {
            // An empty or single-entry list gets the single-person title; two or more get the
            // batch title.
            febTitle.setTitle(if (staffList.size <= 1) "单人设置" else "批量设置")
            // Joins the names with commas and no trailing comma; for example, three staff named A,
            // B and C give "A,B,C".
            febEmployees.text = buildString {
                staffList.forEachIndexed { index, it ->
                    append(it.name)
                    if (index < staffList.size - 1) {
                        append(",")
                    }
                }
            }
            febInput2.onFocusChangeListener = focusChange
            febInput4.onFocusChangeListener = focusChange
        }
    }

    /**
     * Only a field gaining focus attaches a watcher, so the field being typed in drives the copy
     * into its partner.
     */
    private val focusChange = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            when (view.id) {
                R.id.feb_input2 -> {
                    rvb { febInput2.addTextChangedListener(textWatcher(view)) }
                    rvb { febInput4.removeTextChangedListener(textWatcher(view)) }
                }
                R.id.feb_input4 -> {
                    rvb { febInput4.addTextChangedListener(textWatcher(view)) }
                    rvb { febInput2.removeTextChangedListener(textWatcher(view)) }
                }
            }
        }
    }

    private fun textWatcher(v: View): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                when (v.id) {
                    // The inequality check stops the echo: when the partner receives the same
                    // text, its own watcher sees equal strings and does not write back.
                    R.id.feb_input2 -> rvb { if (febInput4.text.toString() != s.toString()) febInput4.setText(s?.toString() ?: "") }
                    R.id.feb_input4 -> rvb { if (febInput2.text.toString() != s.toString()) febInput2.setText(s?.toString() ?: "") }
                }
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.feb_save -> onSubmit(v)
        }
    }

    override fun setClick(vararg view: View?) {
        // The views passed in are ignored; only the save button is registered, and onClick routes
        // it to onSubmit.
        super.setClick(rvb { febSave })
    }

    private fun onSubmit(v: View) {
        val staffIds = ArrayList<Long>().also { ids -> staffList.forEach { ids.add(it.staffId) } }
        val params = BatchModifyStaffWageRuleParams(
            staffIds,
            rvb { febMoney.text.toString() },
            rvb { febSalary.text.toString() },
            if (rvb { febOpenPeople.isChecked }) 1 else 0,
            rvb { febPeopleCommission.text.toString() },
            if (rvb { febOpenSession.isChecked }) 1 else 0,
            rvb { febSessionCommission.text.toString() },
            if (rvb { febOpenSm.isChecked }) 1 else 0,
            rvb { febInput1.text.toString() },
            rvb { febInput3.text.toString() },
            rvb { febInput2.text.toString() },
            rvb { febInput5.text.toString() },
        )
        // Wage and bonus blanks always become "0". Commission blanks become "0" only when their
        // switch is on; otherwise they are sent as typed.
        if (params.baseWage.isEmpty()) params.baseWage = "0"
        if (params.bonus.isEmpty()) params.bonus = "0"
        if (params.peopleStatus == 1) {
            if (params.peopleCommission!!.isEmpty()) params.peopleCommission = "0"
        }
        if (params.groupFixStatus == 1) {
            if (params.groupFixCommission!!.isEmpty()) params.groupFixCommission = "0"
        }
        if (params.groupActiveStatus == 1) {
            if (params.groupActiveNum1.isNullOrEmpty()) params.groupActiveNum1 = "0"
            if (params.groupActiveCommission1.isNullOrEmpty()) params.groupActiveCommission1 = "0"
            if (params.groupActiveNum2.isNullOrEmpty()) params.groupActiveNum2 = "0"
            if (params.groupActiveCommission2.isNullOrEmpty()) params.groupActiveCommission2 = "0"
        }
        // Non-numeric or missing counts are read as 0. For example, first "5" and second "3" is
        // rejected, while first "abc" and second "3" passes because 3 is not below 0.
        if ((params.groupActiveNum2?.toIntOrNull() ?: 0) < (params.groupActiveNum1?.toIntOrNull() ?: 0)) {
            activity?.showToast("场次输入错误")
            return
        }

        // 防止重复提交
        v.isClickable = false
        v.isEnabled = false
        v.isFocusable = false
        v.alpha = 0.6f
        // The fragment is the lifecycle owner, so callbacks stop once it is destroyed; an error
        // re-enables the save button.
        vm.batchModifyStaffWageRule(params).observe(this, object : StateObserver<Any>() {
            override fun onError(res: BaseModel<Any>) {
                super.onError(res)
                v.isClickable = true
                v.isEnabled = true
                v.isFocusable = true
                v.alpha = 1.0f
            }

            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                // The beans take the raw field text rather than the defaulted params values, so an
                // empty field stays an empty string here.
                staffList.forEach {
                    it.baseWage = rvb { febMoney.text.toString() }
                    it.bonus = rvb { febSalary.text.toString() }
                }
                val bundle = Bundle()
                bundle.putParcelableArrayList("checkedStaffs", staffList)
                bundle.putInt("position", arguments?.getInt("position") ?: 0)
                // The result goes back only when a recipient id above zero is present. It is
                // posted to that entry's saved state under the request code as a string key,
                // paired with the bundle.
                FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let {
                    Navigation.findNavController(requireView()).getBackStackEntry(it.recipientId)
                        .savedStateHandle.apply {
                            getLiveData<Any>(it.requestCode.toString())
                                .postValue(AndroidPair(it.requestCode, bundle))
                        }
                }

                when {
                    // If the view is already gone, the activity's back handling is used. Otherwise
                    // the fragment navigates up, and the activity finishes when there is nothing
                    // to pop.
                    view == null -> requireActivity().onBackPressed()
                    !Navigation.findNavController(requireView()).navigateUp() -> requireActivity().finish()
                }
            }
        })
    }
}

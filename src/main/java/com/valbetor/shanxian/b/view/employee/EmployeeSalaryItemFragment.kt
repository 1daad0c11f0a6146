/*
 * Shows one month's wage breakdown read from the parcelable passed under "data". When it is
 * absent, a default-constructed StaffWageCounterVo is used instead. After the fields are filled,
 * the whole view tree is walked so that every EditText becomes display-only.
 */
package com.valbetor.shanxian.b.view.employee

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.valbetor.core.base.LazyFragment
import com.valbetor.shanxian.b.databinding.FragmentEmployeeSalaryItemBinding
import com.valbetor.shanxian.model.StaffWageCounterVo
import java.text.DecimalFormat

class EmployeeSalaryItemFragment : LazyFragment<FragmentEmployeeSalaryItemBinding>() {
    private val salaryInfo by lazy {
        arguments?.getParcelable<StaffWageCounterVo>("data") ?: StaffWageCounterVo()
    }

    override fun onLazyInit() {
        viewBinding.apply {
            // Every money field uses the same rule. Null shows "0.00". Values below 1000 use
            // String.format with two decimals, so 850.5 becomes "850.50". Larger values use
            // grouping with up to two optional decimals, so 12345.6 becomes "12,345.6" and 1000
            // becomes "1,000".
            fsiBasicMoney.setText(salaryInfo.baseWage.let { number -> if (number == null) "0.00" else if (number < 1000) String.format("%.2f", number) else DecimalFormat("#,###.##").format(number) })
            fsiBonus.setText(salaryInfo.bonus.let { number -> if (number == null) "0.00" else if (number < 1000) String.format("%.2f", number) else DecimalFormat("#,###.##").format(number) })
            // Counts fall back to 0 and are shown as plain integers, with no decimals.
            fsiPeople.setText((salaryInfo.peopleNum ?: 0).toString())
            fsiPeopleCommission.setText(salaryInfo.peopleCommission.let { number -> if (number == null) "0.00" else if (number < 1000) String.format("%.2f", number) else DecimalFormat("#,###.##").format(number) })
            fsiSession.setText((salaryInfo.groupNum ?: 0).toString())
            fsiSessionCommission.setText(salaryInfo.groupCommission.let { number -> if (number == null) "0.00" else if (number < 1000) String.format("%.2f", number) else DecimalFormat("#,###.##").format(number) })
            // The total uses the same money rule, followed by the 元 suffix.
            fsiTotal.text = "${salaryInfo.amount.let { number -> if (number == null) "0.00" else if (number < 1000) String.format("%.2f", number) else DecimalFormat("#,###.##").format(number) }} 元"
        }
        // This runs after the text is set, and disabling the fields keeps the values they already
        // show.
        viewBinding.root.travelLayout()
    }

    /**
     * 利用递归遍历视图
     */
    private fun View.travelLayout() {
        // The walk recurses depth-first through every ViewGroup. A ViewGroup itself is never
        // disabled; only the EditText views under it are.
        if (this is ViewGroup) {
            for (i in 0..<this.childCount) {
                val view = this.getChildAt(i)
                view.travelLayout()
            }
        } else if (this is EditText) {
            // With click, focus and enabled all turned off, the fields can't be edited and don't
            // bring up the keyboard.
            this.isClickable = false
            this.isFocusable = false
            this.isEnabled = false
        }
    }
}

/*
 * Fills every detail field with fixed sample text when the view is set up. It loads no data of its
 * own beyond what the base class does.
 */
package com.valbetor.shanxian.b.view.statistics

import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.databinding.FragmentLogDetailBinding

class OperationLogDetailFragment : BaseFragment<FragmentLogDetailBinding>() {

    override fun onInitView() {
        viewBinding.apply {
            fldNumber.setText("2011098772312231120")
            fldNick.setText("春暖花开")
            fldPhone.setText("13800000000")
            fldAmount.setText("+1000元")
            fldBalance.setText("1200元")
            fldCategory.setText("手动增加金额")
            fldOperator.setText("张三")
            fldTime.setText("2021-09-08 11:45:00")
            fldRemarks.setText("扫码购买门票")
        }
    }

    override fun onInitData() {
        super.onInitData()

    }

}

package com.valbetor.shanxian.b.view.transaction

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.WithdrawVM
import com.valbetor.shanxian.model.WithdrawInfoBean
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

/**
 * Describe: 提现: 可提现/待入账金额, 微信、支付宝提现入口(WithdrawGoFragment, platform 1/2),
 * 结算银行卡设置, 标题栏右侧进入提现记录
 */
@AndroidEntryPoint
class WithdrawFragment : Hilt_WithdrawFragment() {

    companion object {
        private const val REQUEST_WITHDRAW = 0x401
    }

    private val vm by viewModels<WithdrawVM>()

    private val amountView by lazy {
        TextView(requireContext()).apply {
            setTextColor(requireContext().getColor(R.color.textColor))
            textSize = 14f
            setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(12f))
        }
    }

    override fun onInitView() {
        viewBinding.run {
            fwTitle.setTitle("提现")
            fwTitle.setAtShow(true)
            fwTitle.getAtView().text = "提现记录"
            fwTitle.setOnActionTextClick { navigate(R.id.fragment_withdraw_record) }
            fwWechatBtn.text = "微信提现"
            fwAlipayBtn.text = "支付宝提现"
            fwBank.text = "结算银行卡"
            (amountView.parent as? android.view.ViewGroup)?.removeView(amountView) // the view is rebuilt on return
            fwContent.addView(
                amountView, 0,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            fwContent.visibility = View.INVISIBLE
        }
    }

    override fun onInitData() {
        super.onInitData()
        getWithdrawInfo()
    }

    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fwWechatBtn, viewBinding.fwAlipayBtn, viewBinding.fwBank)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fw_wechat_btn -> navForResult(R.id.fragment_withdraw_go, REQUEST_WITHDRAW, bundleOf("platform" to 1))
            R.id.fw_alipay_btn -> navForResult(R.id.fragment_withdraw_go, REQUEST_WITHDRAW, bundleOf("platform" to 2))
            R.id.fw_bank -> navigate(R.id.fragment_bank_setting)
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        if (requestCode == REQUEST_WITHDRAW && data.getInt("status") == 1) {
            getWithdrawInfo()
        }
    }

    private fun getWithdrawInfo() {
        vm.toWithdrawListPage().observe(this, object : StateObserver<WithdrawInfoBean>(this) {
            override fun onDataChanged(data: WithdrawInfoBean?) {
                super.onDataChanged(data)
                if (data == null) return
                amountView.text = "可提现金额  ￥${formatAmount(data.availableAmount)}\n" +
                        "待入账金额  ￥${formatAmount(data.pendingAmount)}"
                viewBinding.fwBank.text = "结算银行卡" + when (data.settleStatus) {
                    1 -> "（审核中）"
                    2 -> "（已通过）"
                    3 -> "（未通过）"
                    else -> ""
                }
                viewBinding.fwContent.visibility = View.VISIBLE
            }
        })
    }

    private fun formatAmount(amount: Double?): String = when {
        amount == null -> "0.00"
        amount < 1000 -> String.format("%.2f", amount)
        else -> DecimalFormat("#,##0.00").format(amount)
    }

    private fun navigate(destination: Int) {
        Navigation.findNavController(requireView()).navigate(
            destination, null, NavOptions.Builder()
                .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                .build()
        )
    }
}

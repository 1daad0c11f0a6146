/*
 * Dialog for changing one member's balance. It reads the member from the "data" argument, falling
 * back to an empty MemberListBean, and shows the name, phone and balance. Either button runs
 * onConfirm, which validates the amount typed into the actual-amount field, passes it to the
 * callback set through setOnConfirm, and dismisses the dialog. If no callback was set, a valid
 * confirm only closes the dialog.
 */
package com.valbetor.shanxian.b.view.member

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBalanceSettingBinding
import com.valbetor.shanxian.model.MemberListBean

/**
 * 会员余额设置: 增加 (实收 + 赠送) 或扣减余额; 扣减时回调的金额为负数
 */
class BalanceSettingFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentBalanceSettingBinding

    /**
     * Null until setOnConfirm is called; the caller receives (amount, gift), where the amount is
     * negative for a deduction.
     */
    private var confirmCallback: ((money: Double, giveMoney: Double) -> Unit)? = null

    private val member: MemberListBean by lazy {
        arguments?.getParcelable<MemberListBean>("data") ?: MemberListBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_style)// 自定义样式
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window: Window? = dialog?.window
        binding = FragmentBalanceSettingBinding.inflate(
            inflater,
            if (window != null) window.findViewById<ViewGroup>(android.R.id.content) else container,
            false
        )
        // A null or empty nickname and the literal text "null" both show as 匿名.
        binding.fbsName.text = member.nickName.let { if (it.isNullOrEmpty() || it == "null") "匿名" else it }
        binding.fbsPhone.text = member.tel ?: ""
        binding.fbsBalance.text = String.format("%.2f 元", member.balance ?: 0.0)

        binding.fbsIncrease.setOnClickListener { onConfirm(true) }
        binding.fbsReduce.setOnClickListener { onConfirm(false) }

        // The width is the screen width minus 30dp; -2 is WRAP_CONTENT for the height.
        window?.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f), -2)
        binding.root.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f), Color.WHITE)
        return binding.root
    }

    private fun onConfirm(increase: Boolean) {
        val money = binding.fbsInputActual.text.toString().toDoubleOrNull()
        // Empty, non-numeric, zero or negative input shows the field's hint as the toast and
        // leaves the dialog open.
        if (money == null || money <= 0) {
            showToast(binding.fbsInputActual.hint)
            return
        }
        if (increase) {
            // An empty or unparseable gift counts as 0.0, so actual 100 with no gift calls back
            // (100.0, 0.0).
            confirmCallback?.invoke(money, binding.fbsInputGive.text.toString().toDoubleOrNull() ?: 0.0)
        } else {
            // A missing balance counts as 0, so every deduction is refused. With a balance of
            // 50.0, a deduction of 80 shows 余额不足 and sends nothing, while 30 calls back (-30.0,
            // 0.0).
            if (money > (member.balance ?: 0.0)) {
                showToast("余额不足")
                return
            }
            confirmCallback?.invoke(-money, 0.0)
        }
        dismiss()
    }

    fun setOnConfirm(call: (money: Double, giveMoney: Double) -> Unit): BalanceSettingFragment {
        confirmCallback = call
        return this
    }
}

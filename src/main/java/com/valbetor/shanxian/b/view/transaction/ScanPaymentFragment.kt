/*
 * Builds the scan-to-pay screen for the option given in the "payWay" argument. onInitView sets the
 * title, tint colour and icon from that option, places a pointer triangle under a column of a
 * five-column row, and prefills a dated hint. The five category buttons registered in setClick
 * then act as a single-choice group in onClick.
 */
package com.valbetor.shanxian.b.view.transaction

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPayScanBinding
import java.text.SimpleDateFormat
import java.util.Date

class ScanPaymentFragment : BaseFragment<FragmentPayScanBinding>() {

    /**
     * A missing argument or key falls back to "ALIPAY", and every check below compares only
     * against "ALIPAY", so any other value takes the second branch.
     */
    private val payWay by lazy {
        arguments?.getString("payWay") ?: "ALIPAY"
    }

    @SuppressLint("SimpleDateFormat")
    public override fun onInitView() {
        viewBinding.fpsTitle.setTitle("${if (payWay == "ALIPAY") "支付宝" else "微信"}扫码付款")

        val s = ScreenUtils.getScreenWidth()
        // This is the width of one of five equal columns after 48dp of padding, in whole pixels.
        // For example, a 1080px screen at density 3 gives (1080 - 144) / 5 = 187.
        val sp = (s - SizeUtils.dp2px(48f)) / 5
        val triangleParams = viewBinding.fpsTriangle.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is 1.5 columns minus 8dp, computed with integer division. With the
        // numbers above, 187 * 3 / 2 - 24 = 256px.
        triangleParams.setMargins(sp * 3 / 2 - SizeUtils.dp2px(8f), 0, 0, 0)

        viewBinding.fpsPayment.apply {
            // The single empty state set matches every view state, so this colour applies whether
            // the view is pressed, disabled or neither.
            setBackgroundTintList(
                ColorStateList(arrayOf(
                    intArrayOf()
                ),
                    intArrayOf(
                        Color.parseColor(if (payWay == "ALIPAY") "#00A9F1" else "#00C800")
                    )
                )
            )
            setIcon(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (payWay == "ALIPAY") R.mipmap.ic_circle_alipay else R.mipmap.ic_circle_wx
                )
            )
        }


        viewBinding.fpsOrganize.hint = "${if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat("MM月dd日").format(Date())
        } else {
            SimpleDateFormat("MM月dd日").format(System.currentTimeMillis())
        }}线下组局1"
    }

    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fpsRecharge,
            viewBinding.fpsTickets,
            viewBinding.fpsBeverageFood,
            viewBinding.fpsClothing,
            viewBinding.fpsIncome
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fps_recharge,
            R.id.fps_tickets,
            R.id.fps_beverage_food,
            R.id.fps_clothing,
            R.id.fps_income -> {
                // Only the tapped button ends up selected; every other child of fpsActions is
                // cleared.
                viewBinding.fpsActions.children.forEach {
                    it.isSelected = it.id == v.id
                }
            }
        }
    }


}

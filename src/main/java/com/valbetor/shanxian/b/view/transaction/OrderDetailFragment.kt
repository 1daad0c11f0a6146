/*
 * Loads one merchant order's details and renders them as a vertical stack of label/value rows
 * built in code. getDetail reads the order code and type from the fragment arguments and asks
 * OrderVM for the detail with the current shop id. On each non-null result it appends rows through
 * getItemView, which pairs a weighted title TextView from getTv with a wrap-content value. The
 * container starts invisible in onInitView and fades in when the first result arrives.
 */
package com.valbetor.shanxian.b.view.transaction

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.OrderVM
import com.valbetor.shanxian.model.MerchantOrderDetailBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment() {

    private val vm by viewModels<OrderVM>()

    override fun onInitView() {
        // INVISIBLE rather than GONE keeps the container's space while it is still empty.
        viewBinding.fodLayout.visibility = View.INVISIBLE
    }


    override fun onInitData() {
        super.onInitData()
        getDetail()
    }

    /**
     * Each row is 64dp tall; the title takes all the width the value leaves free, which pushes the
     * value to the right edge.
     */
    fun getItemView(title: String, value: String): LinearLayout {
        return LinearLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(64f))
            orientation = LinearLayout.HORIZONTAL

            addView(getTv(title, true))
            addView(getTv(value))
        }
    }

    private fun getTv(s: String, isWeight: Boolean = false): TextView {
        return TextView(requireContext()).apply {
            // Width 0 with weight 1 makes the title absorb the free width, while the value keeps
            // its natural width.
            layoutParams = LinearLayout.LayoutParams(
                if (isWeight) {
                    0
                } else {
                    LinearLayout.LayoutParams.WRAP_CONTENT
                }, LinearLayout.LayoutParams.MATCH_PARENT
            ).also {
                if (isWeight) {
                    (it as LinearLayout.LayoutParams).weight = 1f
                }
            }
            text = s
            // Titles use textColorSecond and values use textColor.
            setTextColor(
                requireContext().getColor(
                    if (isWeight) {
                        R.color.textColorSecond
                    } else {
                        R.color.textColor
                    }
                )
            )
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun getDetail() {

        val orderCode = arguments?.getString("orderCode") ?: ""
        // The 1 fallback applies only when there are no arguments at all; a bundle that lacks
        // "orderType" gives getInt's default of 0.
        val orderType = arguments?.getInt("orderType") ?: 1

        vm.queryOrderDetail(orderCode, orderType, Provider.getShopId())
            .observe(this, object : StateObserver<MerchantOrderDetailBean>(this) {
                override fun onDataChanged(data: MerchantOrderDetailBean?) {
                    super.onDataChanged(data)
                    // A null result adds no rows and leaves the container hidden.
                    if (data == null) return

                    // Rows are appended in this order, below any children the layout already
                    // holds.
                    viewBinding.fodLayout.apply {

                        // Text fields follow one rule: null, empty or the literal string "null"
                        // becomes "--". Only the remark falls back to an empty string instead.
                        addView(
                            getItemView(
                                "订单编号",
                                if (data.code.isNullOrEmpty() || data.code == "null") {
                                    "--"
                                } else {
                                    data.code!!
                                }
                            )
                        )
                        addView(getItemView("昵称", if (data.name.isNullOrEmpty() || data.name == "null") "--" else data.name!!))
                        addView(getItemView("手机号", if (data.tel.isNullOrEmpty() || data.tel == "null") "--" else data.tel!!))
                        // Amounts show two decimals and use 0.0 for null; for example, 12.5
                        // displays as ￥12.50.
                        addView(getItemView("总金额", "￥${"%.2f".format(data.orderAmount ?: 0.0)}"))
                        addView(getItemView("折扣", if (data.rio.isNullOrEmpty() || data.rio == "null") "--" else data.rio!!))
                        var cName =
                            if (data.couponName.isNullOrEmpty() || data.couponName == "null") "--" else data.couponName
                        // Stays 未知 unless data.type turns out to be 1 or 2 further down.
                        var typeStr = "未知"
                        addView(getItemView("优惠券", cName ?: ""))
                        addView(getItemView("实际支付金额", "￥${"%.2f".format(data.totalAmount ?: 0.0)}"))
                        // Pay types 0 to 5 map to fixed labels; any other value, including null,
                        // shows 未知.
                        addView(
                            getItemView(
                                "支付方式", when (data.payType) {
                                    0 -> {
                                        //微信
                                        "微信"
                                    }
                                    1 -> {
                                        //支付宝
                                        "支付宝"
                                    }
                                    2 -> {
                                        "小程序支付"
                                    }
                                    3 -> {
                                        "扫码支付"
                                    }
                                    4 -> {
                                        "大v免单"
                                    }
                                    5 -> {
                                        "会员支付"
                                    }
                                    else -> "未知"
                                }
                            )
                        )

                        addView(
                            getItemView(
                                "时间",
                                if (data.creatTime.isNullOrEmpty() || data.creatTime == "null") "--" else data.creatTime!!
                            )
                        )

                        addView(
                            getItemView(
                                "备注",
                                if (data.remark.isNullOrEmpty() || data.remark == "null") "" else data.remark!!
                            )
                        )


                        // Sets the category label for the row below; any other type keeps 未知.
                        when (data.type) {
                            1 -> {
                                typeStr = "门票"
                            }
                            2 -> {
                                typeStr = "优惠券"
                            }
                        }
                        addView(
                            getItemView(
                                "分类",
                                typeStr
                            )
                        )

                        // Only the first result triggers the fade; later results add rows to an
                        // already visible container without animating.
                        if (this.visibility != View.VISIBLE) {
                            this.visibility = View.VISIBLE
                            // Alpha runs from 0 to 1 over 300 ms right after the view is made
                            // visible, so the rows fade in rather than appearing at once.
                            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                                .apply {
                                    this.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}

                                        override fun onAnimationEnd(animation: Animator) {
                                            // Once the fade finishes, this removes the listener
                                            // and clears any view animation on the target.
                                            animation.removeAllListeners()
                                            (this@apply.target as View).clearAnimation()
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                }.setDuration(300)
                                .start()

                        }

                    }
                }
            })
    }


}

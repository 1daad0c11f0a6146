/*
 * Offers a choice between two payment options; tapping one navigates to the payment scan
 * destination with that option as the "payWay" argument, using slide animations for both forward
 * and back moves.
 */
package com.valbetor.shanxian.b.view.transaction

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentPaymentWayBinding

class PaymentWayFragment : BaseFragment<FragmentPaymentWayBinding>() {

    public override fun onInitView() {

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fpw_alipay,
            R.id.fpw_wechat -> {
                val bundle = Bundle()
                // The key and the values "ALIPAY" and "WECHAT" match what ScanPaymentFragment
                // reads there, where any value other than "ALIPAY" gets the second styling.
                bundle.putString("payWay", if (v.id == R.id.fpw_alipay) "ALIPAY" else "WECHAT")
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.fragment_payment_scan,
                        bundle,
                        NavOptions.Builder()
                            .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                            .build()
                    )
            }
        }
    }

    /**
     * Hands the base class exactly the two option views, and their ids are the only ones onClick
     * handles.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fpwAlipay, viewBinding.fpwWechat)
    }

}

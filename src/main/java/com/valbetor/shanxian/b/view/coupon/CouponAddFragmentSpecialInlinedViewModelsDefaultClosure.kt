/*
 * Wraps one Fragment as a producer function that always returns that same instance.
 */
package com.valbetor.shanxian.b.view.coupon

import androidx.fragment.app.Fragment

class CouponAddFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

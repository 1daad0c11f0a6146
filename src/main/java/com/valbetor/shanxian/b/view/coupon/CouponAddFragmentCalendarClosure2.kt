/*
 * Returns a new Calendar set to the current time on every call.
 */
package com.valbetor.shanxian.b.view.coupon

import java.util.Calendar

internal object CouponAddFragmentCalendarClosure2 : () -> Calendar {

    override fun invoke(): Calendar {
        return Calendar.getInstance()
    }
}

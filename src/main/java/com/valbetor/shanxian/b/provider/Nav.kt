/*
 * Maps screen-flow names to navigation graph resource IDs, so callers pass a named constant
 * instead of the R reference.
 */
package com.valbetor.shanxian.b.provider

import com.valbetor.shanxian.b.R

/**
 * const val compiles only because these R fields are compile-time constants. Some names differ
 * from their resources, e.g. STATISTICS_LOG is nav_log and SCAN_PAYMENT is nav_payment_receive.
 */
object Nav {

    const val LOGIN = R.navigation.nav_login
    const val WEB = R.navigation.nav_web
    const val DETAILS = R.navigation.nav_details
    const val STATISTICS_LOG = R.navigation.nav_log
    const val BOOKKEEPING = R.navigation.nav_bookkeeping
    const val SETTING = R.navigation.nav_setting
    const val MEMBER = R.navigation.nav_member
    const val EMPLOYEE = R.navigation.nav_employee
    const val DURATION_PRICE = R.navigation.nav_set_price
    const val SCRIPT_UPLOAD = R.navigation.nav_script_upload
    const val SCAN_PAYMENT = R.navigation.nav_payment_receive
    const val STORE = R.navigation.nav_store
    const val BOX_MANAGE = R.navigation.nav_box_manage
    const val COUPONS = R.navigation.nav_coupons
    const val SCHEDULE = R.navigation.nav_schedule
    const val PUBLISH_ORGANIZE = R.navigation.nav_organize_publish
}

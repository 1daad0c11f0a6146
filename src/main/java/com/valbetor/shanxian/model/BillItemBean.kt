/*
 * Wraps one WalletBillBean as a BillBaseBean subtype, alongside BillStickyBean.
 */
package com.valbetor.shanxian.model

data class BillItemBean(
    val data: WalletBillBean
) : BillBaseBean()

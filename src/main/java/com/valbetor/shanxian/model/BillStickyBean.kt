/*
 * Holds only a time string, as the other BillBaseBean subtype besides BillItemBean.
 */
package com.valbetor.shanxian.model

data class BillStickyBean(
    var time: String
) : BillBaseBean()

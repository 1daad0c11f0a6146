/*
 * Holds nullable cost and income category lists, each defaulting to empty.
 */
package com.valbetor.shanxian.model

data class BillCategoryBean(
    var costClassList: List<BillCategory>? = ArrayList(),
    var incomeClassList: List<BillCategory>? = ArrayList()
)

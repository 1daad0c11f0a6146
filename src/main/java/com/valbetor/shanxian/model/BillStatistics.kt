/*
 * One entry of BillStatisticsBean's costList or incomeList, keyed by classId.
 */
package com.valbetor.shanxian.model

data class BillStatistics(
    var amount: String? = "0",
    var classId: Long? = 0,
    var name: String? = "",
    var photo: String? = ""
)

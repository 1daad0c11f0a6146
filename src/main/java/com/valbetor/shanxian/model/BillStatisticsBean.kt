/*
 * Groups one period's cost and income totals with per-category BillStatistics lists, the period
 * label and the statistics type; totals are strings defaulting to "0".
 */
package com.valbetor.shanxian.model

data class BillStatisticsBean(
    // 支出分类
    var costList: MutableList<BillStatistics>? = mutableListOf(),
    // 收入分类
    var incomeList: MutableList<BillStatistics>? = mutableListOf(),
    // 月度/年度
    var month: String? = "",
    // 支出总额
    var monthCost: String? = "0",
    // 收入总额
    var monthIncome: String? = "0",
    var onlyWeek: Boolean = false,
    // 统计类型
    var type: Int = 0,
)

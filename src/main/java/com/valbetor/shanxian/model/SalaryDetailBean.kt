/*
 * Pairs a month label with its wage summary; both default to null.
 */
package com.valbetor.shanxian.model

data class SalaryDetailBean(
  var month: String? = null, // 月份
  var staffWageCounterVo: StaffWageCounterVo? = null//  对应上面月份的汇总金额等信息
)

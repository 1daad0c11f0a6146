package com.valbetor.shanxian.model

/**
 * Unlike the other beans, all fields are non-null with defaults, so each always has a value.
 */
data class SaveBillInfoParams(
  var type: Int = 0, // 记账类型  1:公会单 2:个人单
  var startTime: String = "1970-01-01",// 流水日期
  var amount: String = "0",// 流水金额; 说明：个人单传单价, 打赏传打赏金额，公会单只传金额
  var classId: String = "0",// 流水类型, 打赏不能为空
  var teamName: String = "", // 流水名称
  var remark: String = "" // 打赏备注
)

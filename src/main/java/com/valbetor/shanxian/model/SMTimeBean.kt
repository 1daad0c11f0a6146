package com.valbetor.shanxian.model

/**
 * All fields accept null, but defaults of zero and empty strings mean unbooked and idle.
 */
data class SMTimeBean(
  var id: Long? = 0,// id
  var state: Int? = 0,// 状态  0未预约  1已预约
  var roomId: Long? = 0,// 房间id
  var shopId: Long? = 0,// 门店id
  var date: String? = "",// 开播日期
  var freeState: Int? = 0,// 时段空闲状态  0房间空闲  1房间被开播预约  2房间被快聊预约
  var remark: String? = "",// 预约说明
  var endTime: String? = "",// 开播结束时间（例如：23:00）
  var creation: String? = "",// 创建时间
  var modified: String? = "",// 修改时间
  var openingRemind: Int? = 0,// 开播提醒
  var startTime: String? = ""// 开播开始时间（例如：18:00）
)

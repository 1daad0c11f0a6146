package com.valbetor.shanxian.model

/**
 * Numeric values such as amount, classId and type are kept as strings, defaulting to "0".
 */
data class BillInfoBean(
    // 金额
    var amount: String? = "0",
    // 账单类型id
    var classId: String? = "0",
    // 创建时间
    var createTime: String? = "",
    // id
    var id: Long? = 0,
    // 备注
    var remark: String? = "",
    // 所属账户
    var teamId: String? = "",
    // 所属账户名称
    var teamName: String? = "",
    // 交易时间
    var time: String? = "",
    // 收支类型
    var type: String? = "0",
)

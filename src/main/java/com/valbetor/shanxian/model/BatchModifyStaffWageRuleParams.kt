package com.valbetor.shanxian.model

/**
 * 批量修改员工工资规则
 */
data class BatchModifyStaffWageRuleParams(
    var staffIdArr: ArrayList<Long> = ArrayList(),// 员工ID，传数组
    var baseWage: String = "",// 底薪
    var bonus: String = "",// 奖金
    var peopleStatus: Int = 1,// 个体状态
    var peopleCommission: String? = null,// 个体佣金或提成
    var groupFixStatus: Int = 1,// 拼团库存状态
    var groupFixCommission: String? = null,// 拼团库存佣金或提成
    var groupActiveStatus: Int = 1,// 拼团活动状态
    var groupActiveNum1: String? = null,// 成功开团个数 1
    var groupActiveCommission1: String? = null,// 团活动佣金或提成 1
    var groupActiveNum2: String? = null,// 成功开团个数 2
    var groupActiveCommission2: String? = null// 团活动佣金或提成 2
)

package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 员工月工资汇总
 */
@Parcelize
data class StaffWageCounterVo(
    var amount: Double? = null, // 合计
    var baseWage: Double? = null, // 底薪
    var bonus: Double? = null, // 奖金
    var groupNum: Int? = null, // 场次
    var groupCommission: Double? = null, // 场次提成
    var peopleNum: Int? = null, // 人数
    var peopleCommission: Double? = null // 人数提成
) : Parcelable

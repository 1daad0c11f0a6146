package com.valbetor.shanxian.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 提现记录: status 1 处理中, 2 提现成功, 3 提现失败, 其他 提现申请
 */
@Parcelize
data class WithdrawRecord(
    var id: Long? = null,
    var accountName: String? = null,
    var accountNumber: String? = null,
    var amount: Double? = null,
    var creation: String? = null,
    var modified: String? = null,
    var status: Int? = null
) : Parcelable

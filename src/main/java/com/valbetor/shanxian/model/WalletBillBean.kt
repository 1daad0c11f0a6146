package com.valbetor.shanxian.model

/**
 * 充值明细/提现明细
 */
data class WalletBillBean(

    var changeType: Int? = 0,
    var createMonth: String? = "",
    var createTime: String? = "",
    var id: Long? = 0,
    var money: String? = "0.00",
    var payMethod: Int? = 0,
    var tradeName: String? = "",
    var tradeType: Int? = 0,
    var tradeOrder: String? = "",
    var shopOrder: String? = "",
    var tradeState:Int? = 0,

    )

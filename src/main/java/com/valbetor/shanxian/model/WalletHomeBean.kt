/*
 * Holds two amounts as strings; each defaults to "0.0" when omitted but may still be set to null.
 */
package com.valbetor.shanxian.model

data class WalletHomeBean(
    var balance: String? = "0.0",// 账户余额
    var income: String? = "0.0"// 待入账
)

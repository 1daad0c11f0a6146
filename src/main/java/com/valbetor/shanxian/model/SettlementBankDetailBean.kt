package com.valbetor.shanxian.model

/**
 * 对公账户详情
 *
 * @Path com.valbetor.shanxian.model.SettlementBankDetailBean.kt
 */
data class SettlementBankDetailBean(
    var accountDc: String? = null, //账户描述
    var accountName: String? = null,//银行账户名称
    var accountNumber: String? = null, //银行账号
    var accountType: Int? = null, //账户属性1-对私 2-对公
    var bankAddress: String? = null, //开户行地址
    var bankAddressCode: String? = null, // 开户地址编号
    var bankBranchId: String? = null, //银行支行id
    var bankBranchName: String? = null, //银行支行名称
    var bankId: String? = null, //银行ID
    var bankName: String? = null, //银行名称
    var failReason: String? = null, //审核失败原因
    var shopId: String? = null, //门店id
    var source: String? = null, //银行卡照片
    var status: Int? = null, //状态：1-待审核 2-审核通过 3-审核失败
)

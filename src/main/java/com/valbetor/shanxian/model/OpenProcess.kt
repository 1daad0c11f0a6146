package com.valbetor.shanxian.model

//开通流程参数参数
data class OpenProcess(
        var accountValidationVo: String? = null,
        var failReason: String? = null,
        var legalValidationUrl: String? = null,
        var playCount: Int? = null,
        var shopId: Long? = null,
        var signUrl:String? = null,
        var source: Int? = null,
        var status: Int? = null
)

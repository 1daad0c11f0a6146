package com.valbetor.shanxian.model

/**
 * vip横幅提示
 */
data class VipBannerTipBean(

    var icon: String = "",
    var title: String = "",
    var tip: String = ""

)

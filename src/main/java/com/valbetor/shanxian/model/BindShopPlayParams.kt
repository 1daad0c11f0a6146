package com.valbetor.shanxian.model

//1 dressUp 0不着装 1着装； 1 reverse 1 开单时需要归还押金；0 开单时不需要归还押金
data class BindShopPlayParams(
    //服务数(剧本为场，KTV为首，桌游为次)
    var playNum: String = "0",
    //每次时长 可为0.5
    var times: String = "0.0",
    //服务基价(默认值)
    var defaultPrice: String = "0.0",
    //门店默认角色场景限制 总数
    var roleTotal: String = "0",
    //门店默认男角限制人数
    var roleMaleNum: String = "0",
    //门店默认女角限制人数
    var roleFemaleNum: String = "0",
    //是否着装 1 着 0 不着
    var dressUp: Int = 0,
    //组合id(平台)
    var playId: String = "",
    //开单时是否需要归还押金
    var reverse: Int = 0,
    //门店id(平台)
    var shopId: String = "",
    //组合id(门店)
    var shopPlayId: String = "",
)

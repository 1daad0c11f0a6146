package com.valbetor.core.network

//网络请求状态
enum class DataStatus {
    STATE_LOADING,//不是必须实现的方法,具体看业务需求是否需要一个loading动画
    STATE_SUCCESS, //正常数据成功获取(实现了第三方列表库使用)
    /**
     * Only fire sets this, as a separate last emit after the mapped result.
     */
    STATE_COMPLETED, //请求完成
    STATE_EMPTY,  //服务器成功了，但是数据为空
    STATE_FAILED, //服务器已经给了反应，但是属于业务流程上的失败
    STATE_ERROR,//属于网络异常
    STATE_LOGIN,//没有登录
    STATE_UNKNOWN
}

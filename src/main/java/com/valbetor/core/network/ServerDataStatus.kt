/*
 * Pairs each numeric server code with a status label and a message. The request helpers in this
 * package match on the code field alone, so entry names and messages play no part in matching.
 */
package com.valbetor.core.network

enum class ServerDataStatus(val code: Int, val status: String, val message: String) {
    CODE_0001(1, "error", "服务异常"),
    CODE_0002(2, "error", "请求异常"),
    CODE_200(200, "success", "成功"),
    CODE_203(203, "error", "token认证不通过"),
    CODE_4001(4001, "error", "数据加载失败"),
    CODE_7000(7000, "error", "签名不通过"),
    CODE_7001(7001, "error", "token不合法!"),
    CODE_7003(7003, "error", "请登录"),
    CODE_7004(7004, "error", "您的手机已在其它设备登陆"),
    CODE_7005(7005, "error", "用户不存在"),
    CODE_7006(7006, "error", "手机验证码错误"),
    CODE_7007(7007, "error", "刷新token失败"),
    CODE_7008(7008, "error", "用户地址不存在"),
    CODE_7009(7009, "error", "短信发送失败"),
    CODE_7011(7011, "error", "短信校验失败"),
    CODE_7012(7012, "error", "上传照片异常"),
    CODE_7015(7015, "error", "上传照片异常"),
}

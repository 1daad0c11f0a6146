/*
 * Wraps a nullable payload of type T with a code, message, status, token and any error; out T lets
 * BaseModel<Sub> stand where BaseModel<Super> is expected.
 */
package com.valbetor.shanxian.model.base

data class BaseModel<out T>(
    val code: Int = 0,
    val data: T? = null,
    val msg: String = "",
    val status: String? = null,
    val token: TokenModel? = null,
    var exp: Any? = null,
    var error: Throwable? = null
)

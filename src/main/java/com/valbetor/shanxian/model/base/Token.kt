/*
 * Bundles token and refresToken with an optional user, which is the only field that can be
 * reassigned after construction.
 */
package com.valbetor.shanxian.model.base

import com.valbetor.shanxian.model.UserBean

data class Token(
    val refresToken:String="",
    val token:String="",
    var user:UserBean? = null
)

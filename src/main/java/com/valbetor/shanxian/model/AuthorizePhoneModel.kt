/*
 * Immutable record holding a required Long id; all other fields are nullable.
 */
package com.valbetor.shanxian.model

import com.valbetor.shanxian.model.base.Token

data class AuthorizePhoneModel(
    val id: Long,
    val locked: Any?,
    val name: Any?,
    val oauth: Token?,
    val role: String?,
    val tel: String?,
    val wxid: String?
)

/*
 * Holds an income record's avatar, name and creation text, each defaulting to null.
 */
package com.valbetor.shanxian.model

data class IncomeRecordBean(
    var avatar: String? = null,
    var name: String? = null,
    var creation: String? = null
)

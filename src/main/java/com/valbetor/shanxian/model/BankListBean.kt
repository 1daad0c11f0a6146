/*
 * Pairs a group label with its nullable, mutable list of Bank entries.
 */
package com.valbetor.shanxian.model

data class BankListBean(
    var bankList: MutableList<Bank>? = null,
    var group: String? = null
)

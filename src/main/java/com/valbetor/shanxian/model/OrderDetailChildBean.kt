/*
 * Pairs one listed order's code with its integer state; both may be null.
 */
package com.valbetor.shanxian.model

data class OrderDetailChildBean(
        var code: String? = null,
        var state: Int? = null
)

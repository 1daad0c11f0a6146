/*
 * Pairs a tag name with an integer isEqual value; both are nullable.
 */
package com.valbetor.shanxian.model

data class MatchTagBean(
        var name: String? = null,
        var isEqual: Int? = null
)

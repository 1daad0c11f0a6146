/*
 * Wraps a single price value.
 */
package com.valbetor.shanxian.model

/**
 * Defaults to 0.0, yet the type still allows null.
 */
data class OrganizePriceBean(
    var price: Double? = 0.0
)

/*
 * Pairs a nullable commission amount with its open time, both defaulting to null.
 */
package com.valbetor.shanxian.model

data class CommissionBean(var commission: Double? = null,
                          var openTime: String? = null) {
}

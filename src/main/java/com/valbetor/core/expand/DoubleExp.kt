/*
 * Formats a nullable Double with two decimals and treats null as 0.00.
 */
package com.valbetor.core.expand

import java.text.DecimalFormat

fun Double?.separate(): String {
    if (this == null) {
        return "0.00"
    }
    // For example, 999.5 gives 999.50, but 1234.5 gives 1,234.5 because # drops trailing zeros.
    return if (this < 1000.0) {
        String.format("%.2f", this)
    } else {
        val format = DecimalFormat("#,###.##")
        format.format(this)
    }
}

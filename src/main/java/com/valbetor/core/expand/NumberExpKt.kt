/*
 * Replaces a null number with zero of the same type, so callers can use nullable values without
 * checks.
 */
package com.valbetor.core.expand

/**
 * 扩展函数  空安全  防止 null
 */
fun Int?.toNonNull(): Int {
    if (this == null) {
        return 0
    }
    return this
}

fun Double?.toNonNull(): Double {
    if (this == null) {
        return 0.00
    }
    return this
}

fun Float?.toNonNull(): Float {
    if (this == null) {
        return 0.0F
    }
    return this
}

fun Long?.toNonNull(): Long {
    if (this == null) {
        return 0L
    }
    return this
}

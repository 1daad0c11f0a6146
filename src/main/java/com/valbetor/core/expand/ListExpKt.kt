package com.valbetor.core.expand

/**
 * 扩展函数  空安全  防止 null
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>?.toNonNull(): List<T> {
    // Null becomes an empty list. A non-null list is returned as the same instance.
    if (this == null) {
        return emptyList()
    }
    return this
}

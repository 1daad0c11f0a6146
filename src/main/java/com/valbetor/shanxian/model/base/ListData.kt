/*
 * Wraps a non-null list; T may itself be nullable, so elements can be null.
 */
package com.valbetor.shanxian.model.base

data class ListData<T : Any?>(
    val list: List<T>
)

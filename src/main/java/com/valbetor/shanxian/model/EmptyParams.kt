/*
 * Carries one read-only params string whose default is the constant "EMPTY".
 */
package com.valbetor.shanxian.model

data class EmptyParams(
     val params: String = "EMPTY"
)

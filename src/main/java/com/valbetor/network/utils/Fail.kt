/*
 * State variant carrying a message string and an integer code that defaults to 0.
 */
package com.valbetor.network.utils

data class Fail(val msg:String, val code:Int = 0): State()

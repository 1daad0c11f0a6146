/*
 * State variant carrying a nullable payload plus an optional nullable key, both Any?.
 */
package com.valbetor.network.utils

data class Success(val data:Any?, val key: Any? = null): State()

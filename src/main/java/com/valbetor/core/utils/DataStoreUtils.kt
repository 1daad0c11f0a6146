package com.valbetor.core.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * 创建datastore
 */

object DataStoreUtils {

    private const val preferenceName = "sxDataStore"

    private var dataStore: DataStore<Preferences>? = null

    fun init(context: Context) {
        dataStore = context.createDataStore(name = preferenceName)
    }


    fun <U> getSyncData(key: String, default: U): U? {
        return null
    }


}

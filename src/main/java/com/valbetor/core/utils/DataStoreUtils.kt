/*
 * Holds one Preferences DataStore backed by a file named by preferenceName. The store stays null
 * until init builds it from the given Context.
 */
package com.valbetor.core.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.Preferences

/**
 * 创建datastore
 */

object DataStoreUtils {

    private const val preferenceName = "sxDataStore"

    private var dataStore: DataStore<Preferences>? = null

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(preferenceName) }
    }


    fun <U> getSyncData(key: String, default: U): U? {
        return null
    }


}

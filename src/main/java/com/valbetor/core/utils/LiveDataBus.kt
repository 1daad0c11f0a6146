/*
 * Holds a process-wide map of named MutableLiveData channels. get() returns the single instance,
 * and getChannel creates a channel on its first request and returns that same object afterwards.
 */
package com.valbetor.core.utils

import androidx.lifecycle.MutableLiveData

class LiveDataBus private constructor() {

    private val bus: MutableMap<String, MutableLiveData<Any>>

    init {
        bus = HashMap()
    }

    private object SingletonHolder {
        val DATA_BUS = LiveDataBus()
    }

    fun <T> getChannel(target: String, type: Class<T>): MutableLiveData<T> {

        return if (bus.containsKey(target))
            // This cast is unchecked, so one name requested with different types shares one
            // channel.
            bus[target] as MutableLiveData<T>
        else {
            bus[target] = MutableLiveData()
            bus[target] as MutableLiveData<T>
        }
    }

    fun getChannel(target: String): MutableLiveData<Any> {

        return getChannel(target, Any::class.java)
    }

    companion object {
        fun get(): LiveDataBus = SingletonHolder.DATA_BUS
    }
}

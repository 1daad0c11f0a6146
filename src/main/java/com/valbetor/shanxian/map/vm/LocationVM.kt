/*
 * Supplies city and location data to a location screen. Cached common cities and the last location
 * are parsed lazily from SPUtils JSON, once per ViewModel. A local city database serves listing
 * and search. Hot-city and all-city lists come from network calls that fire wraps in LiveData.
 */
package com.valbetor.shanxian.map.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.valbetor.core.network.fire
import com.valbetor.network.UserNet
import com.valbetor.shanxian.map.db.DBCityManager
import com.valbetor.shanxian.model.CacheLocationBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.location.SCItemBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class LocationVM @Inject constructor(application: Application) : AndroidViewModel(application) {
    val hotCityList = ArrayList<SCItemBean>()
    val allCityList = ArrayList<SCItemBean>()
    /**
     * Built on first use by cityList or searchCity, using the application context rather than an
     * activity.
     */
    private val dbManager: DBCityManager by lazy {
        DBCityManager(getApplication<Application>())
    }
    val commonlyCity: ArrayList<SCItemBean> by lazy {
        val cacheStr = SPUtils.getInstance().getString("USER_COMMONLY_ADDRESS")
        // Any exception while parsing falls back to an empty list.
        try {
            GsonUtils.fromJson(cacheStr, object : TypeToken<ArrayList<SCItemBean>>() {}.type)
        } catch (e: Exception) {
            ArrayList<SCItemBean>()
        }
    }

    val cacheLocation: CacheLocationBean by lazy {
        val cacheStr = SPUtils.getInstance().getString("USER_LOCATION")
        try {
            // An empty cache, a null parse result and a parse exception all fall back to a
            // CacheLocationBean created through its no-argument constructor.
            if (cacheStr.isNotEmpty()) {
                GsonUtils.fromJson(
                    cacheStr,
                    CacheLocationBean::class.java
                ) ?: CacheLocationBean::class.java.newInstance()
            } else {
                CacheLocationBean::class.java.newInstance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CacheLocationBean::class.java.newInstance()
        }
    }

    /**
     * Each read calls fire again, so two reads give two separate LiveData sources.
     */
    val hotCity: LiveData<BaseModel<ArrayList<SCItemBean>>>
        get() = fire {
            UserNet.getHotCity()
        }

    /**
     * Queries the database on every read, with no caching.
     */
    val cityList: List<SCItemBean>
        get() = dbManager.allCities

    fun searchCity(s: String): List<SCItemBean> {
        return dbManager.searchCity(s)
    }

    fun queryAllCity(): LiveData<BaseModel<ArrayList<SCItemBean>>> {
        return fire {
            UserNet.queryAllCity()
        }
    }
}

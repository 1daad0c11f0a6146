/*
 * Fronts the Tencent location SDK in two roles. startLocation and startSingleFreshLocation each
 * create their own listener and report through a LocationCallback, with deliver turning SDK
 * results into onLocation or onFail. startLocation removes its listener on the first location
 * result. As the map's LocationSource, activate stores the map listener and starts 3-second
 * updates through one shared listener. deactivate stops those updates and drops the map listener.
 */
package com.valbetor.shanxian.map.helper

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 腾讯定位
 * [startLocation] 定位一次 (先回调定位服务状态, 再回调位置);
 * [startSingleFreshLocation] 单次最新定位;
 * 同时作为地图的定位数据源 ([LocationSource]): 地图开启"我的位置"后持续向地图提供位置, 关闭后停止
 */
class TencentLocationHelper(context: Context) : LocationSource {

    interface LocationCallback {
        /** 定位成功 */
        fun onLocation(latLng: LatLng?, location: TencentLocation?)

        /** 定位失败 */
        fun onFail(code: Int, msg: String?)

        /** 定位服务状态: status 为 true 表示定位服务可用 */
        fun onStatus(status: Boolean, source: String?)
    }

    /**
     * Uses the application context when there is one, and otherwise the given context.
     */
    private val locationManager = TencentLocationManager.getInstance(context.applicationContext ?: context)

    /** 地图的位置监听 */
    private var mapListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Shared by activate and deactivate: removeUpdates must receive this same instance for the map
     * updates to stop.
     */
    private val mapLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            if (error != TencentLocation.ERROR_OK || location == null) return
            // The provider label is GPS whatever produced the fix, and time is the local clock at
            // delivery rather than the fix time.
            mapListener?.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = location.latitude
                longitude = location.longitude
                time = System.currentTimeMillis()
            })
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    }

    fun startLocation(callback: LocationCallback) {
        val listener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                // 拿到一次结果即停止
                locationManager.removeUpdates(this)
                // Listener removal happens before deliver, so the callback runs with this listener
                // already unregistered.
                deliver(callback, location, error, reason)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                // Only STATUS_ENABLED maps to true; every other status reports false, with desc
                // passed as the source.
                callback.onStatus(status == TencentLocationListener.STATUS_ENABLED, desc)
            }
        }
        val code = locationManager.requestLocationUpdates(TencentLocationRequest.create(), listener)
        // The code treats only a return of 0 as success; any other value goes to onFail as the
        // code.
        if (code != 0) callback.onFail(code, "定位请求失败")
    }

    /**
     * Unlike startLocation, this listener never calls removeUpdates; its callbacks are delivered
     * on the main looper passed below.
     */
    fun startSingleFreshLocation(callback: LocationCallback) {
        val listener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                deliver(callback, location, error, reason)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                callback.onStatus(status == TencentLocationListener.STATUS_ENABLED, desc)
            }
        }
        val code = locationManager.requestSingleFreshLocation(
            TencentLocationRequest.create(), listener, Looper.getMainLooper()
        )
        if (code != 0) callback.onFail(code, "定位请求失败")
    }

    private fun deliver(callback: LocationCallback, location: TencentLocation?, error: Int, reason: String?) {
        // Success needs both ERROR_OK and a non-null location. ERROR_OK with a null location goes
        // to onFail with the OK code.
        if (error == TencentLocation.ERROR_OK && location != null) {
            callback.onLocation(LatLng(location.latitude, location.longitude), location)
        } else {
            callback.onFail(error, reason)
        }
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mapListener = listener
        // Interval of 3000 ms; the request's return code is not checked here, unlike in the
        // one-shot requests.
        locationManager.requestLocationUpdates(TencentLocationRequest.create().setInterval(3000), mapLocationListener)
    }

    override fun deactivate() {
        locationManager.removeUpdates(mapLocationListener)
        // Cleared after removal so any late callback finds no map listener.
        mapListener = null
    }
}

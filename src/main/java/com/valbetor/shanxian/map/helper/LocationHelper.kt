/*
 * Wraps Tencent location services in two callback helpers: one turns a coordinate into district
 * details, and one takes a single fresh device fix after asking for location permission. Both
 * report through a callback whose first argument is 0 on success and 1 on failure. getCurLocation
 * asks for permission, starts one location request, can write a CacheLocationBean to Provider, and
 * turns the fix into JSON by reflection. A missing fix or a failed request also shows a one-button
 * dialog on the top activity, while a denied permission only reports failure.
 */
package com.valbetor.shanxian.map.helper

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.tools.net.http.HttpResponseListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.model.CacheLocationBean
import org.json.JSONObject

object LocationHelper {

    /**
     * Reverse-geocodes lat/lng with TencentSearch, which is built on whatever activity is on top
     * when called. A non-null response always yields code 0, even if result or ad_info is missing,
     * in which case the JSON argument is null.
     */
    fun geo2Address(lat: Double, lng: Double, callback: (Int, String, JSONObject?) -> Unit) {

        val location = LatLng(lat, lng)
        val search = TencentSearch(ActivityUtils.getTopActivity())
        val param = Geo2AddressParam(location)

        search.geo2address(param, object : HttpResponseListener<Geo2AddressResultObject> {
            override fun onSuccess(statusCode: Int, response: Geo2AddressResultObject?) {
                response?.run {
                    callback.invoke(0, "SUCCESS", result?.ad_info?.toJson())
                } ?: kotlin.run {
                    callback.invoke(1, "位置解析失败", null)
                }
            }

            override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                // statusCode is ignored. A null, empty or literal "null" message is replaced by
                // "ERROR", so the callback never gets an empty message from this branch.
                callback.invoke(1, if (message.isNullOrEmpty() || message == "null") "ERROR" else message,
                    null)
            }
        })
    }


    /**
     * When cacheLocation is true, every outcome (fix, missing fix, failure, denial) writes to or
     * checks Provider's cached location before the callback runs.
     */
    fun getCurLocation(
        cacheLocation: Boolean = true,
        callback: (Int, JSONObject?) -> Unit
    ) {

        PermissionUtils
            .permission(
                "LOCATION"
            )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {

                    // A new TencentLocationHelper is built for each request and asked for one
                    // fresh fix, not continuous updates.
                    TencentLocationHelper(ActivityUtils.getTopActivity()).startSingleFreshLocation(
                        object : TencentLocationHelper.LocationCallback {
                            override fun onLocation(
                                latLng: LatLng?,
                                location: TencentLocation?
                            ) {
                                // A null location or a zero latitude/longitude is cached with
                                // fixed fallback city, city code and coordinates, so the cache
                                // always holds usable values after a fix.
                                if (cacheLocation) {
                                    Provider.cacheLocation(
                                        CacheLocationBean().apply {
                                            city = location?.city ?: "北京"
                                            // Drops the last two digits of the city code. For
                                            // example "110105" parses to 110105, then 110105 / 100
                                            // = 1101, and 1101 * 100 = 110100. A code that fails
                                            // to parse becomes "0".
                                            cityCode = (((location?.cityCode ?: "110100").toIntOrNull() ?: 0)
                                                .div(100)
                                                .times(
                                                    100
                                                )
                                                .toString())
                                            lat =
                                                if (location == null || location.latitude == 0.0) "39.920067" else location.latitude.toString()
                                            lng =
                                                if (location == null || location.longitude == 0.0) "116.441536" else location.longitude.toString()
                                            district = location?.district ?: ""
                                            // 当前所属县区，取定位信息中的district内容
                                        }
                                    )
                                }

                                // A null location counts as failure: the dialog is shown and the
                                // callback gets code 1 with no JSON.
                                if (location == null) {
                                    SXDialog(ActivityUtils.getTopActivity()).builder()
                                        .setContent("获取位置信息失败")
                                        .setTips("手机定位异常")
                                        .showCancel(false)
                                        .setOnConfirmListener { _, _ -> }
                                        .show()
                                    callback.invoke(1, null)

                                } else {
                                    val json = JSONObject()

                                    // Only methods the location's runtime class declares itself
                                    // are read, each called with no arguments. Names of one
                                    // character, toString and writeToParcel are skipped. The first
                                    // call that throws ends the loop, and entries already put stay
                                    // in the JSON.
                                    try {
                                        // Put the result of each declared method of the location into the JSON
                                        location::class.java.declaredMethods.forEach {
                                            if (it.name.length > 1 && it.name != "toString" && it.name != "writeToParcel")
                                                json.put(it.name, it.invoke(location))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // An empty JSON is reported as failure. Here the callback runs
                                    // before the dialog is shown.
                                    if (json.length() == 0) {
                                        callback.invoke(1, json)
                                        SXDialog(ActivityUtils.getTopActivity()).builder()
                                            .setContent("获取位置信息失败")
                                            .setTips("手机定位异常")
                                            .showCancel(false)
                                            .setOnConfirmListener { _, _ -> }
                                            .show()
                                    } else {
                                        // If the callback throws while handling success, it is
                                        // called again with code 1 and the same JSON.
                                        try {
                                            callback.invoke(0, json)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            callback.invoke(1, json)
                                        }

                                    }
                                }
                            }

                            // Only replaces the cache when the cached lat or lng is null or empty,
                            // so an earlier good location survives a failed request.
                            override fun onFail(code: Int, msg: String?) {
                                if (cacheLocation) {
                                    Provider.cacheLocation.run {
                                        if (lat.isNullOrEmpty() || lng.isNullOrEmpty())
                                            Provider.cacheLocation(CacheLocationBean())
                                    }


                                }

                                SXDialog(ActivityUtils.getTopActivity()).builder()
                                    .setContent("获取位置信息失败")
                                    .setTips(msg ?: "")
                                    .showCancel(false)
                                    .setOnConfirmListener { _, _ -> }
                                    .show()
                                callback.invoke(1, null)
                            }

                            override fun onStatus(status: Boolean, source: String?) {

                            }

                        }
                    )
                }

                // Denial caches a freshly built CacheLocationBean and reports failure without
                // showing a dialog.
                override fun onDenied() {
                    if (cacheLocation) {
                        Provider.cacheLocation(CacheLocationBean())
                    }

                    callback.invoke(1, null)
                }
            })
            .request()
    }

}

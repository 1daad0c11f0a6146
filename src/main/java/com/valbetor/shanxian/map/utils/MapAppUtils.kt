/*
 * Opens driving directions to a point in one of several third-party map apps by building an Intent
 * specific to each app. openMapApp picks one opener from the chosen ThirdPkg.Map value. Each
 * opener asks the PackageManager whether anything can handle its Intent before starting it. When
 * nothing can, showTips offers the app's store page, so a missing app shows a dialog instead of
 * starting an Intent no activity accepts.
 */
package com.valbetor.shanxian.map.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.valbetor.core.provider.ThirdPkg
import com.valbetor.core.view.SXDialog
import com.valbetor.core.widget.showToast

object MapAppUtils {

    /**
     * 提示内容
     */
    private fun showTips(activity: Activity, app: ThirdPkg.Map) {
        SXDialog(activity).builder().setContent("尚未安装${app.txt}")
            .setTips("是否安装${app.txt}？")
            .setOnConfirmListener { _, _ ->
                val uri = Uri.parse("market://details?id=${app.pkg}")
                val updateApp = Intent(Intent.ACTION_VIEW, uri)
                if (updateApp.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(updateApp)
                } else {
                    showToast("没有找到应用商店")
                }
            }
            .show()
    }


    /**
     * 打开地图应用
     * @param title:地点的标题
     * @param lat:地点的纬度
     * @param lng:地点的经度
     */
    fun openMapApp(
        activity: Activity,
        pkg: ThirdPkg.Map,
        title: String,
        lat: Double,
        lng: Double
    ) {
        // Values other than the four handled cases reach the empty else branch and do nothing.
        when (pkg) {
            ThirdPkg.Map.APP_TENCENT -> {
                openTencent(activity, title, lat, lng)
            }
            ThirdPkg.Map.APP_BD -> {
                // Only Baidu gets converted coordinates. The call takes longitude first, and its
                // result is read with index 1 as latitude and index 0 as longitude, which puts the
                // pair back in openBd's lat, lng order.
                val ds = CoordinateTransformUtil.gcj02toBd09(lng, lat)
                openBd(activity, title, ds[1], ds[0])
            }
            ThirdPkg.Map.APP_GD -> {
                openGd(activity, title, lat, lng)
            }
            ThirdPkg.Map.APP_GOOGLE -> {
                openGoogle(activity, title, lat, lng)
            }
            else -> {

            }
        }
    }


    /**
     * 打开腾讯地图
     */
    fun openTencent(activity: Activity, title: String, lat: Double, lng: Double) {
        val qqLocationIntent = Intent()
        qqLocationIntent.action = Intent.ACTION_VIEW
        qqLocationIntent.addCategory(Intent.CATEGORY_DEFAULT)
        qqLocationIntent.data =
            Uri.parse("qqmap://map/routeplan?type=drive&to=${title}&tocoord=${lat},${lng}")
        // A null from resolveActivity means no installed activity accepts this qqmap link, and
        // that is treated as the app being absent.
        if (qqLocationIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(qqLocationIntent)
        } else {
            showTips(activity, ThirdPkg.Map.APP_TENCENT)
        }
    }


    /**
     * 打开高德地图
     */
    fun openGd(activity: Activity, title: String, lat: Double, lng: Double) {
        val gdBaiduIntent = Intent()
        gdBaiduIntent.action = Intent.ACTION_VIEW
        gdBaiduIntent.addCategory(Intent.CATEGORY_DEFAULT)
        gdBaiduIntent.data =
            Uri.parse("androidamap://route/plan/?dlat=${lat}&dlon=${lng}&dname=${title}&dev=0&t=0")
        if (gdBaiduIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(gdBaiduIntent)
        } else {
            showTips(activity, ThirdPkg.Map.APP_GD)
        }
    }


    /**
     * 打开百度地图
     */
    fun openBd(activity: Activity, title: String, lat: Double, lng: Double) {
        // parseUri with flags 0 turns the intent: string into an Intent whose scheme and target
        // package come from the #Intent;...;end part, so the check below matches only that
        // package.
        val baiduRouteIntent =
            Intent.parseUri(
                "intent://map/direction?" +
                        "destination=latlng:${lat},${lng}|name:${title}&mode=driving" +
                        "&&src=distribution#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end", 0
            )
        if (baiduRouteIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(baiduRouteIntent)
        } else {
            showTips(activity, ThirdPkg.Map.APP_BD)
        }
    }


    /**
     * 打开谷歌地图
     */
    fun openGoogle(activity: Activity, title: String, lat: Double, lng: Double) {
        val gmmIntentUri = Uri.parse("google.navigation:q=${lat},${lng}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinning the package means another app that handles google.navigation cannot pass the
        // resolve check.
        mapIntent.setPackage(ThirdPkg.Map.APP_GOOGLE.pkg)
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        } else {
            showTips(activity, ThirdPkg.Map.APP_GOOGLE)
        }
    }

}

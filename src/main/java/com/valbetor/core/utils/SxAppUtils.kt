/*
 * Reads a string meta-data value from the application entry of the app's own manifest.
 */
package com.valbetor.core.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object SxAppUtils {

    /**
     * 获取 manifest <application 节点下的meta-data 自定义信息
     */
    fun getAppMetaData(context: Context, key: String): String {
        var resultData = ""
        try {
            val applicationInfo: ApplicationInfo? = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key, a missing meta-data bundle or a non-string value such as a number all
            // yield an empty string.
            resultData = applicationInfo?.metaData?.getString(key) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return resultData
    }
}

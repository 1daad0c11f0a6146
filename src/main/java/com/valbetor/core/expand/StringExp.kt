/*
 * Groups String and Any helpers for Gson-based JSON, MD5 and Base64, phone and number checks,
 * null-tolerant parsing and phone calls. Most fold null, empty or unparsable input into a default
 * such as 0, an empty list or a new instance rather than throwing.
 */
package com.valbetor.core.expand

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.valbetor.core.widget.showToast
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 转换为json字符串
 */
fun Any?.toJson(): String {
    return try {
        GsonUtils.toJson(this)
    } catch (e: Exception) {
        // Only object arrays get "[]"; a List or any other value that fails to serialize falls
        // back to "{}".
        if (this is Array<*>) "[]" else "{}"
    }
}

/**
 * 从json字符串中获取相应的对象
 * @return  T 解析失败对空对象
 */
inline fun <reified T> String.fromJson(): T {
    return try {
        if (isEmpty()) {
            // Empty input, a null result and a failed parse all yield a no-arg-constructed T; if T
            // has no such constructor, the newInstance in the catch throws out.
            T::class.java.newInstance()
        } else {
            GsonUtils.fromJson(this, T::class.java) ?: T::class.java.newInstance()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        T::class.java.newInstance()
    }
}

/**
 * 从json字符串中获取相应的集合对象
 * @return  ArrayList<T> 解析成功返回相应的集合对象，解析失败返回空集合对象
 */
inline fun <reified T> String.fromJson4List(): ArrayList<T> {
    return try {
        // The anonymous TypeToken keeps the reified element type, so Gson builds real T elements
        // rather than raw maps.
        val type = object : TypeToken<ArrayList<T>>() {}.type
        GsonUtils.fromJson(this, type)
    } catch (e: Exception) {
        arrayListOf()
    }
}

/**
 * MD5
 */
fun String.md5(): String {
    return try {
        val instance = MessageDigest.getInstance("MD5")
        val bytes = instance.digest(toByteArray())
        val stringBuffer = StringBuffer()
        bytes.forEach {
            // Masking with 255 maps a signed byte to 0..255 (-1 becomes "ff"), and padding turns
            // 10 into "0a", giving 32 hex digits.
            var tmpStr = Integer.toHexString(255 and it.toInt())
            if (tmpStr.length < 2) {
                tmpStr = "0$tmpStr"
            }
            stringBuffer.append(tmpStr)
        }
        stringBuffer.toString().uppercase(Locale.ROOT)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

/**
 *  base64 编码
 */
fun String.base64(): String {
    // Base64.DEFAULT wraps long output with line breaks, so newlines are stripped to keep a single
    // line.
    return Base64.encodeToString(toByteArray(), Base64.DEFAULT)
        .replace("\n", "")
}

/**
 *  base64 解码
 */
fun String.base64Decode(): String {
    return String(Base64.decode(toByteArray(), Base64.DEFAULT))
}

/**
 * 是否是手机号码
 */
fun String.isPhoneNumber(): Boolean {
    // Eleven digits: 1, then 3-9, then nine more; e.g. 13812345678 matches.
    val s = "^1[3-9]\\d{9}\$"
    return s.toRegex().matches(this)
}

/**
 * 是否是数字
 */
fun String?.isNumber(): Boolean {
    if (isNullOrEmpty()) return false
    // Optional minus, digits, optional fraction; "+1", "1." and ".5" are rejected.
    val s = "-?\\d+(\\.\\d+)?"
    return s.toRegex().matches(this ?: return false)
}

/**
 * 转换成Double
 */
fun String?.toDoubleNonNull(): Double {
    val result = this?.toDoubleOrNull() ?: 0.0
    return 100.0 * result / 100.0
}

/**
 * 转换成Float
 */
fun String?.toFloatNonNull() = this?.toFloatOrNull() ?: 0.0f

/**
 * 转换成Int
 */
fun String?.toIntNonNull() = this?.toIntOrNull() ?: 0

/**
 * 转换成Long
 */
fun String?.toLongNonNull(): Long = this?.toLongOrNull() ?: 0L

/**
 * 是否非空
 */
fun String?.isNotNullOrEmpty(): Boolean = isNullOrEmpty().not()

/**
 * 隐藏手机号
 */
fun String?.hiddenPhone(): String {
    return try {
        // Replaces every 3-4-4 digit run, so "13812345678" becomes "138****5678"; text without
        // such a run comes back unchanged.
        if (this == null) "***********" else
            Regex("(\\d{3})\\d{4}(\\d{4})").replace(this, "$1****$2")
    } catch (e: Exception) {
        "***********"
    }
}

/**
 * 空替换
 */
fun String?.replaceEmpty(s: String = ""): String {
    // The literal text "null" counts as empty too.
    return if (isNullOrEmpty() || this == "null") s else this
}

/**
 * 拨打电话
 */
fun String?.callPhone() {
    if (this == null || this.isPhoneNumber().not()) {
        showToast("无效的手机号")
        return
    }
    // With CALL_PHONE already granted the call starts at once; otherwise the PHONE group is
    // requested, and only onGranted places the call.
    if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:${this}")
        ActivityUtils.getTopActivity().startActivity(intent)
        return
    }
    PermissionUtils.permission(PermissionConstants.PHONE)
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${this@callPhone}")
                ActivityUtils.getTopActivity().startActivity(intent)
            }

            override fun onDenied() {
                // On denial the user is sent to the app's system settings page.
                PermissionUtils.launchAppDetailsSettings()
            }
        })
        .request()
}

/**
 * 拨打电话
 */
fun String?.callPhoneWithDial() {
    if (this == null || this.isPhoneNumber().not()) {
        showToast("无效的手机号")
        return
    }
    // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:${this}")
    ActivityUtils.getTopActivity().startActivity(intent)
}

/**
 * 提取字符串中的所有数字
 */
fun String?.checkNumber(): List<String> {
    if (isNullOrEmpty()) {
        return listOf()
    }
    // Returns each run of digits, e.g. "a12b3" gives ["12", "3"]; signs and decimal points are
    // dropped.
    return Regex("\\d+").findAll(this ?: return listOf()).map { it.value }.toList()
}

/**
 * 资源地址转换
 */
fun Int.toUrl(ctx: Context): String {
    return Uri.parse("android.resource://${ctx.applicationContext.packageName}/$this").toString()
}

/**
 * 检验是包含其中任意一个
 */
fun String?.eachContains(s: String?): Boolean {
    if (isNullOrEmpty()) return false
    if (s.isNullOrEmpty()) return false

    // True when either string contains the other, e.g. "abc" and "b".
    return !(!(this!!.contains(s!!)) && !(s!!.contains(this!!)))
}

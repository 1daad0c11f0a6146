/*
 * Process-wide accessors for the signed-in user's and shop's data. Every property reads or writes
 * through SPStaticUtils on each access, so this object caches no values. Objects are stored as
 * Gson JSON and come back as fresh default instances when nothing is stored. Paired get/set
 * functions plus JvmName-renamed property accessors give Java callers plain method names without
 * clashing with the Kotlin properties.
 */
package com.valbetor.core.provider

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.valbetor.shanxian.model.CacheLocationBean
import com.valbetor.shanxian.model.UserInfoBean
import java.io.File

/**
 * 全局数据: 当前用户与门店 (默认 SP, 退出登录时清除), 以及应用缓存数据 cacheData (协议同意、提示记录等)
 */
object Provider {

    private const val KEY_SHOP_ID = "SHOP_ID"
    private const val KEY_USER_ID = "USER_ID"
    private const val KEY_USER = "USER_INFO"
    private const val KEY_USER_PHONE = "USER_PHONE"
    private const val KEY_SHOP_NAME = "SHOP_NAME"
    private const val KEY_SHOP_CODE = "SHOP_CODE"
    private const val KEY_LOCATION = "USER_LOCATION"

    /** 应用缓存数据 */
    val cacheData: SPUtils get() = SPUtils.getInstance("sx_cache")

    /** 商家端 */
    @get:JvmName("merchantPlatform")
    val isMerchantPlatform: Boolean get() = AppUtils.getAppPackageName() == "com.valbetor.shanxian.b"

    /**
     * True only when the running package name equals one fixed merchant name; any other package
     * counts as the user platform. This function exists for Java because the property getter is
     * renamed with JvmName, which avoids two members with the same JVM name.
     */
    fun isMerchantPlatform(): Boolean = isMerchantPlatform

    /** 用户端 */
    @get:JvmName("userPlatform")
    val isUserPlatform: Boolean get() = !isMerchantPlatform

    fun isUserPlatform(): Boolean = isUserPlatform

    /**
     * Reads an empty string when no shop id has been stored.
     */
    @get:JvmName("shopIdValue")
    @set:JvmName("shopIdValue")
    var shopId: String
        get() = SPStaticUtils.getString(KEY_SHOP_ID)
        set(value) = SPStaticUtils.put(KEY_SHOP_ID, value)

    fun getShopId(): String = shopId

    @get:JvmName("userIdValue")
    @set:JvmName("userIdValue")
    var userId: String
        get() = SPStaticUtils.getString(KEY_USER_ID)
        set(value) = SPStaticUtils.put(KEY_USER_ID, value)

    fun getUserId(): String = userId

    /**
     * An empty stored string, or JSON that parses to null, yields a new UserInfoBean, so callers
     * always receive an object.
     */
    @get:JvmName("userValue")
    @set:JvmName("userValue")
    var user: UserInfoBean
        get() = SPStaticUtils.getString(KEY_USER).takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, UserInfoBean::class.java) } ?: UserInfoBean()
        set(value) = SPStaticUtils.put(KEY_USER, GsonUtils.toJson(value))

    fun getUser(): UserInfoBean = user

    fun setUser(user: UserInfoBean) {
        this.user = user
    }

    var userPhone: String
        get() = SPStaticUtils.getString(KEY_USER_PHONE)
        set(value) = SPStaticUtils.put(KEY_USER_PHONE, value)

    var shopName: String
        get() = SPStaticUtils.getString(KEY_SHOP_NAME)
        set(value) = SPStaticUtils.put(KEY_SHOP_NAME, value)

    var shopCode: String
        get() = SPStaticUtils.getString(KEY_SHOP_CODE)
        set(value) = SPStaticUtils.put(KEY_SHOP_CODE, value)

    /** 当前定位/选择的城市, 未设置时为默认城市 */
    @get:JvmName("cacheLocationValue")
    val cacheLocation: CacheLocationBean
        get() = SPStaticUtils.getString(KEY_LOCATION).takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, CacheLocationBean::class.java) } ?: CacheLocationBean()

    /**
     * Same fallback as user: no stored JSON gives a default CacheLocationBean.
     */
    fun getCacheLocation(): CacheLocationBean = cacheLocation

    /**
     * Stores the location as JSON under KEY_LOCATION, which the cacheLocation getter parses back.
     */
    fun cacheLocation(location: CacheLocationBean) = SPStaticUtils.put(KEY_LOCATION, GsonUtils.toJson(location))

    /** 分享图片的缓存路径 */
    fun getShareCachePath(name: String): String =
        File(Utils.getApp().cacheDir, "share${File.separator}$name.jpg").absolutePath

    /** 清除登录用户与门店数据 */
    fun clearCacheData() = SPStaticUtils.clear()
}

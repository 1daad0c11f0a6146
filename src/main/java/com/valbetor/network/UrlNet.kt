/*
 * Assembles H5 page URLs for web views from a host taken from Config. Every property is a getter,
 * so the host, token and platform are read again on each access. A changed host or login therefore
 * shows up in the next URL built.
 */
package com.valbetor.network

import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.provider.Provider

object UrlNet {

    private val h5Host: String get() = Config.getApiHost("H5_HOST")
    private val weHost: String get() = Config.getApiHost("WEB_HOST")
    /**
     * When Provider.isMerchantPlatform is true this picks the _b page, otherwise the _c page.
     */
    val service: String get() = if (Provider.isMerchantPlatform) serviceB else serviceC
    val privacy: String get() = if (Provider.isMerchantPlatform) privacyB else privacyC

    /**
     * The token is read from SPStaticUtils under the key Authorization; source defaults to 1 and
     * shopId to Provider.shopId.
     */
    fun getShopOpenInfoPath(
        source: Int = 1,
        shopId: String = Provider.shopId
    ): String = "$h5Host/#/wx_import?token=${SPStaticUtils.getString("Authorization")}&shopId=$shopId&source=$source"

    fun getVipLevelPath(): String = "${h5Host}/#/level_list?token=${SPStaticUtils.getString("Authorization")}&shopId=${Provider.shopId}"
    /**
     * Takes its token from Config.token rather than the stored Authorization value used by the
     * other paths.
     */
    fun getVote(teamId: String): String = "${h5Host}/#/vote?token=${Config.token}&teamId=${teamId}"
    val privacyB get() = "$h5Host/m/privacy_b.html"
    val serviceB get() = "$h5Host/m/service_b.html"
    val privacyC get() = "$h5Host/m/privacy_c.html"
    val serviceC get() = "$h5Host/m/service_c.html"
    val shopOpeningGuidePath get() = "$h5Host/m/guide_b.html"
}

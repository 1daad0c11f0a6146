/*
 * Sets up the Umeng SDK and the WeChat platform keys, choosing merchant or user values from
 * Provider.isMerchantPlatform. The channel is read from the SX_CHANNEL manifest meta-data. preInit
 * and init pass the same key and channel.
 */
package com.zero.share.config

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.SxAppUtils

/**
 * des 友盟配置
 */
object ShareConfig {

    fun preInit(context: Context) {
        UMConfigure.preInit(
            context,
            if(Provider.isMerchantPlatform) "YOUR_UMENG_MERCHANT_APP_KEY" else "YOUR_UMENG_USER_APP_KEY",
            SxAppUtils.getAppMetaData(context, "SX_CHANNEL")
        )
    }

    fun init(context: Context) {
        UMConfigure.init(
            context,
            if(Provider.isMerchantPlatform) "YOUR_UMENG_MERCHANT_APP_KEY" else "YOUR_UMENG_USER_APP_KEY",
            SxAppUtils.getAppMetaData(context, "SX_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE
            , null
        )
        //微信
        PlatformConfig.setWeixin(
            if (Provider.isMerchantPlatform) "YOUR_WECHAT_MERCHANT_APP_ID" else "YOUR_WECHAT_USER_APP_ID",
            if (Provider.isMerchantPlatform) "YOUR_WECHAT_MERCHANT_APP_SECRET" else "YOUR_WECHAT_USER_APP_SECRET"
        )
        // The authority is the package name plus ".fileprovider", so the manifest needs a provider
        // declared with exactly that authority for file shares to resolve.
        PlatformConfig.setWXFileProvider(context.packageName + ".fileprovider")
    }
}

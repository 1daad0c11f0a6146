/*
 * Builds WeChat mini-program page paths that record who shared them. Each path function reads the
 * running app's package name. The user app "com.valbetor.shanxian" adds the user's sxId, the
 * merchant app "com.valbetor.shanxian.b" adds Provider.shopCode, and shareType marks which side
 * shared. Ids are wrapped in literal double quotes inside the query. sxMinGive1Item wraps the
 * coupon path into a ShareContentBean.
 */
package com.zero.share.provider

import com.blankj.utilcode.util.AppUtils
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.ShareContentBean

/**
 * des 分享服务
 */
object ShareProvider {

    /**
     * Here shareType is a letter, and any other package leaves both it and shareId empty. Example:
     * store 42 shared from the user app with sxId u1 gives
     * /pages/shop/shop_detail/shop_detail?id="42"&shareType=c&shareId="u1".
     */
    fun minAppStorePath(storeId: String): String {
        var path = "/pages/shop/shop_detail/shop_detail?id=\"$storeId\""
        val currentPackageName = AppUtils.getAppPackageName()
        var shareType = ""
        var shareId = ""
        if(currentPackageName == "com.valbetor.shanxian") {
            shareType = "c"
            shareId = Provider.user.sxId?:""
        } else if(currentPackageName == "com.valbetor.shanxian.b") {
            shareType = "b"
        }
        return path + "&shareType=$shareType&shareId=\"${shareId}\""
    }

    fun minAppOrganizeDetailPath(teamId: String): String {
        // This numeric form uses 1 for the user app and any other package, and 2 for the merchant
        // app. An unknown package keeps shareId empty.
        var shareType = 1
        val currentPackageName = AppUtils.getAppPackageName()
        var shareId: String? = ""
        if(currentPackageName == "com.valbetor.shanxian.b") {
            shareType = 2
            shareId = Provider.shopCode?:""
        } else if(currentPackageName == "com.valbetor.shanxian") {
            shareId =  Provider.user.sxId
        }
        return "/pages/game_detail/game_detail?id=\"${teamId}\"&shareType=${shareType}&shareId=\"${shareId}\""
    }

    /**
     * sxMinGive1Item appends &mode after this result. For example, coupon 7 shared from the
     * merchant app with shopCode s9 and mode 2 ends in shareType=2&shareId="s9"&mode=2.
     */
    fun minAppCouponDetailPath(couponId: String): String {
        var shareType = 1
        val currentPackageName = AppUtils.getAppPackageName()
        var shareId: String? = ""
        if(currentPackageName == "com.valbetor.shanxian.b") {
            shareType = 2
            shareId = Provider.shopCode?:""
        } else if(currentPackageName == "com.valbetor.shanxian") {
            shareId =  Provider.user.sxId
        }
        return "pages/ticket_detail/ticket_detail?id=\"${couponId}\"&shareType=${shareType}&shareId=\"${shareId}\""
    }

    fun minAppOrganizeListPath(shopId: String): String {
        val currentPackageName = AppUtils.getAppPackageName()
        var shareType = 1
        var shareId: String? = ""
        if(currentPackageName == "com.valbetor.shanxian.b") {
            shareType = 2
            shareId = Provider.shopCode?:""
        } else if(currentPackageName == "com.valbetor.shanxian") {
            shareId =  Provider.user.sxId
        }
        return "/pages/shop_game/shop_game?id=\"${shopId}\"&shareType=${shareType}&shareId=\"${shareId}\""
    }

    fun minAppScriptDetailPath(scriptId: Long): String {
        val currentPackageName = AppUtils.getAppPackageName()
        // Unlike minAppStorePath, any package other than the user app gets "b" here.
        val shareType = if(currentPackageName == "com.valbetor.shanxian") "c" else "b"
        val shareId = when(currentPackageName) {
            "com.valbetor.shanxian.b" -> {
                Provider.shopCode?:""
            }
            "com.valbetor.shanxian" -> {
                Provider.user.sxId
            }
            else -> ""
        }

        return  "/pages/drama_detail/drama_detail?id=\"${scriptId}\"&shareType=${shareType}&shareId=\"${shareId}\""
    }

    fun minAppInvitation(): String {
        // This is decided by Provider.isUserPlatform rather than the package name, and sxId is
        // appended without the quotes the other paths use.
        return if (Provider.isUserPlatform) {
            "pages/games/games?shareType=c&shareId=" + Provider.user.sxId
        } else ""
    }

    /**
     * 优惠券分享到微信小程序 (mode: 分享方式, 拼在小程序路径中)
     */
    fun sxMinGive1Item(data: CouponDetailBean, mode: Int): ShareContentBean = ShareContentBean(
        title = data.name ?: "",
        description = "优惠券",
        cover = data.photoOss?.photoUrl ?: "",
        minPath = minAppCouponDetailPath(data.id.toString()) + "&mode=$mode",
        targetId = data.id.toString()
    )
}

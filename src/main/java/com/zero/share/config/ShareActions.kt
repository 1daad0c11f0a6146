/*
 * Defines the share targets and sheet actions, each with an icon resource and a label. The
 * companion builds subsets by matching the start of each constant's name, and the order of
 * declaration sets the order of each list.
 */
package com.zero.share.config

import com.zero.share.R
import java.util.EnumSet

enum class ShareActions(val icon: Int, val text: String) {

    //SHARE_APPS
    SHARE_APP_SX(R.mipmap.ic_ssx, "站内好友"),
    SHARE_APP_WECHAT(R.mipmap.ic_swx, "微信好友"),
    SHARE_APP_WECHAT_FRIEND_CIRCLE(R.mipmap.ic_sfc, "朋友圈"),
    SHARE_APP_QQ(R.mipmap.ic_sqq, "QQ好友"),

    //SHARE_ACTIONS
    SHARE_ACTIONS_EDIT(R.mipmap.ic_sae, "编辑"),
    SHARE_ACTIONS_DELETE(R.mipmap.ic_sad, "删除"),
    SHARE_ACTIONS_PERMISSION(R.mipmap.ic_sap, "权限设置"),
    SHARE_ACTIONS_REPORT(R.mipmap.ic_sar, "举报"),

    //SHARE_GROUP
    SHARE_GROUP_WECHAT(R.mipmap.ic_swx, "微信群");

    companion object {
        /**
         * EnumSet.allOf iterates in declaration order, so this returns SX, WECHAT,
         * WECHAT_FRIEND_CIRCLE. SHARE_APP_QQ is excluded by name, and SHARE_GROUP_WECHAT fails the
         * prefix test.
         */
        fun listOfApps(): ArrayList<ShareActions>{
            val list = ArrayList<ShareActions>()
            EnumSet.allOf(ShareActions::class.java).forEach {
                if(it.name.startsWith("SHARE_APP")) {
                    if(it.name != "SHARE_APP_QQ") {
                        list.add(it)
                    }
                }
            }
            return list
        }
        /**
         * Returns EDIT, DELETE, PERMISSION and REPORT, in that order.
         */
        fun listOfActions(): ArrayList<ShareActions> {
            return ArrayList<ShareActions>().also {
                EnumSet.allOf(ShareActions::class.java).forEach { share ->
                    if(share.name.startsWith("SHARE_ACTIONS")) {
                        it.add(share)
                    }
                }
            }
        }
    }
}

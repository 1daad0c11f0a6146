/*
 * Keeps the fully qualified names of classes from two package trees as compile-time string
 * constants, for code that refers to those classes by name.
 */
package com.valbetor.common.provider

object SxClass {
    const val UserTag = "com.valbetor.shanxian.view.user.UserTag"

    const val ChatActivity = "com.valbetor.shanxian.im.view.chat.ChatActivity"

    const val UserProfile = "com.valbetor.shanxian.view.user.UserProfile"

    const val ShareActions = "com.zero.share.config.ShareActions"

    const val Pay4FriendsFragment = "com.valbetor.shanxian.view.organize.Pay4FriendsFragment"

    const val SxShare = "com.zero.share.view.SxShare"
}

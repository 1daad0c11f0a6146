/*
 * Holds the store data returned for a user, including its menu list and shop photo.
 */
package com.valbetor.shanxian.model

/**
 * 个人信息返回值
 */
data class PersonalStoreBean(
    var applymentStatus: Int? = 0,
    var menuList: java.util.ArrayList<Menu>? = arrayListOf(),
    var shopCode: String? = "",
    var shopId: Long? = 0,
    var shopName: String? = "",
    var shopPhotoVo: PhotoVoBean? = null,
    var bMsgId: String? = "",
) {
    /**
     * Returns null when shopPhotoVo is null.
     */
    fun getShopPhoto(): String? {
        return shopPhotoVo?.photoUrl
    }
}

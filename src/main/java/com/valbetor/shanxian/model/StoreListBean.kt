/*
 * One store list entry; hasSubmit, unlike status, is nullable and defaults to 0.
 */
package com.valbetor.shanxian.model

data class StoreListBean(
    var code: String? = "",
    var logoUrl: String? = "",
    var photoVo: PhotoVoBean? = null,
    var name: String? = "",
    var shopId: Long = 0,
    var status: Int = 0,
    var hasSubmit: Int? = 0
)

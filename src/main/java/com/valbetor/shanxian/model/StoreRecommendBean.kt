/*
 * Holds a recommended store's id, name, distance and photo; every field defaults to null.
 */
package com.valbetor.shanxian.model

data class StoreRecommendBean(
    var distance: String? = null,
    var id: Long? = null,
    var name: String? = null,
    var photo: String? = null,
    var photoVo: PhotoVoBean? = null
)

/*
 * Describes a media item. Only type is non-nullable, and it defaults to 0.
 */
package com.valbetor.shanxian.model

data class MediaBean(
        var id: String? = null,
        var url: String? = null,
        var cover: String? = null,
        var type: Int = 0,
        var width: Int? = null,
        var height: Int? = null
) {

}

/*
 * Holds one record of mutable, nullable fields; photoVo and videoVo default to null, and the rest
 * default to empty strings or zero.
 */
package com.valbetor.shanxian.model

data class AdBean(

		var description: String? = "",
		var forward: String? = "",
		var forwardModel: Int? = 0,
		var forwardType: Int? = 0,
		var id: Int? = 0,
		var mediaId: String? = "",
		var mediaType: Int? = 0,
		var name: String? = "",
		var photoVo: PhotoVoBean? = null,
		var spaceId: String? = "",
		var videoVo: VideoVoBean? = null

)

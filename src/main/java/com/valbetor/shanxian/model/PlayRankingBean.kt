/*
 * Holds one ranking entry with the same fields as PlayListBean plus isChange and tagsVo. Unlike
 * PlayListBean, it is not Parcelable.
 */
package com.valbetor.shanxian.model

data class PlayRankingBean(
	var diff: String? = "0",
	var heat: String? = "0",
	var id: Long? = 0,
	var img: String? = "",
	var manNum: String? = "0",
	var name: String? = "",
	var orders: String? = "0",
	var photoVo: PhotoVoBean? = null,
	var score: String? = "",
	var sortScore: String? = "",
	var tags: List<String>? = listOf(),
	var times: String? = "",
	var womenNum: String? = "0",
	var isChange: String? = "",
	var tagsVo: List<TagBean>? = null
)

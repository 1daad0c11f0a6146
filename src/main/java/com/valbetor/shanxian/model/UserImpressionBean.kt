/*
 * Carries one user impression's id, card photo, name, gender and tag names.
 */
package com.valbetor.shanxian.model

data class UserImpressionBean(
    /*
     * 印象id
     */
    var id: Long? = 0,
    /*
     * 名片照片
     */
    var photoVo: PhotoVoBean? =null,
    var name:String?="",
    var gender:Int?=0,
    var tagsName:List<String>?= emptyList(),
)

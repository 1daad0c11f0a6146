/*
 * Carries an evaluation post's text, location, type codes and photo addresses.
 */
package com.valbetor.shanxian.model

data class EvaluationParams(
    var id: Long = 0,
    var bodyId: Long = 0,
    var title: String = "",
    var body: String = "",
    var topicIds: List<String> = emptyList(),
    var areaId: String = "",
    var lat: String = "",
    var lng: String = "",
    var place: String = "",
    var evaType: Int = 2, //评论类型
    var sourceType: Int = 0, //来源类型
    var flashType: Int = 0,
    var photo: List<String> = emptyList() //图片地址
) {
    /**
     * Fixed at construction, longitude first: lng "116.4" and lat "39.9" give "POINT(116.4 39.9)";
     * later changes to lng or lat don't update it.
     */
    val point: String = "POINT(" + lng + " " + lat + ")"
}

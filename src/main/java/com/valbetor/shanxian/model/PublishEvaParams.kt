/*
 * Holds one evaluation's publish parameters as a mutable data class extending BasePublishBean.
 */
package com.valbetor.shanxian.model

/**
 * Nullable fields default to null; bodyId, playScore and sourceType default to zero.
 */
data class PublishEvaParams(
    /** 评价id */
    var id: Long? = null,
    var bodyId: Long = 0,
    var sideScore: Float? = null,
    var serverScore: Float? = null,
    var dmScore: Float? = null,
    var playScore: Float = 0f,
    /** 是否同步 */
    var isSyn: Int? = null,
    var sourceType: Int = 0

) : BasePublishBean()

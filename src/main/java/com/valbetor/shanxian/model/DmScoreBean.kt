/*
 * Record pairing text fields with two Float scores and a Long teamId; every field defaults to
 * null.
 */
package com.valbetor.shanxian.model

data class DmScoreBean(
        var man: String? = null,
        var playName: String? = null,
        var preNum: String? = null,
        var scoreTime: String? = null,
        var serviceScore: Float? = null,
        var skilledScore: Float? = null,
        var teamId: Long? = null,
        var women: String? = null
)

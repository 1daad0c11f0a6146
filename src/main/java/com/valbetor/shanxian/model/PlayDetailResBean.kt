/*
 * Pairs a play's details with its score report, each optional and null by default.
 */
package com.valbetor.shanxian.model

data class PlayDetailResBean(
        var playDetailVo: PlayDetailBean? = null,
        var playReportVo: PlayScoreBean? = null,
        var scoreId:String? = null,
        var isContent:String? = null,
)

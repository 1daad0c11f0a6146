/*
 * Unlike the raw ranking bean, title, Int icon and list are all required.
 */
package com.valbetor.shanxian.model

data class SxHomeRankingUiBean(
    var title: String,
    var icon: Int,
    var list: List<PlayRankingBean>,
)

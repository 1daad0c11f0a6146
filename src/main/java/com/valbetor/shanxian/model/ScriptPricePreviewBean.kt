/*
 * All fields are mutable, nullable and default to null, including the TabVo list.
 */
package com.valbetor.shanxian.model

data class ScriptPricePreviewBean(
    var endDay: String? = null,
    var endWeek: String? = null,
    var shopPlayId: Long? = null,
    var startDay: String? = null,
    var startWeek: String? = null,
    var tabVoList: List<TabVo>? = null
)

/*
 * Pairs dayTab and defaultPrice strings with a mutable PeriodVo list, all null by default.
 */
package com.valbetor.shanxian.model

data class TabVo(
    var dayTab: String? = null,
    var defaultPrice: String? = null,
    var periodVoList: MutableList<PeriodVo>? = null
)

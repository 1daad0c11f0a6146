/*
 * Mutable holder whose day tab list defaults to empty, not null, though nullable.
 */
package com.valbetor.shanxian.model

import kotlin.collections.emptyList

data class ScriptScheduleTabBean(
    var shopPlayId: Long? = null,
    var dayTabList: List<String>? = emptyList()
)

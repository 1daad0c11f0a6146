/*
 * Holds a priced period with its start and end times as strings.
 */
package com.valbetor.shanxian.model

data class PeriodVo(
    var endTime: String? = null,
    var id: Any? = null,
    var price: Double? = null,
    var startTime: String? = null
)

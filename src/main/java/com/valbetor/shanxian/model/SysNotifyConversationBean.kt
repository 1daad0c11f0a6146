/*
 * Holds nullable size, time and title, defaulting to zero and empty.
 */
package com.valbetor.shanxian.model

data class SysNotifyConversationBean(
    var size: Int? = 0,
    var time: Long? = 0,
    var title: String? = "",
)

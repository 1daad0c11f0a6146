/*
 * Open Serializable base holding a publish draft's fields, each starting empty or zero.
 */
package com.valbetor.shanxian.model

import java.io.Serializable

open class BasePublishBean : Serializable {
    /**
     * Set from the clock at construction, in epoch milliseconds.
     */
    var preId: Long = System.currentTimeMillis()
    var mediaLocalPath = listOf<String>()
    var publishStatus: Int = 0
    var title: String = ""
    var body: String = ""
    var topicIds = listOf<String>()
    var place: String = ""
    var photo = listOf<String>()
    var type: Int = 0
}

/*
 * Adds a visibility int, default 0, to BasePublishBean's fields.
 */
package com.valbetor.shanxian.model

data class PublishMomentParamsV2(
    var visible:Int=0
):BasePublishBean(){

}

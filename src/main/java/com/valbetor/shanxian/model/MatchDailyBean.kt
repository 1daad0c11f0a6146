/*
 * Profile record of age, name, school, profession and photos; every field defaults to null.
 */
package com.valbetor.shanxian.model

data class MatchDailyBean(
    var age: Int? = null,
    var name: String? = null,
    var photoVos: List<PhotoVoBean>? = null,
    var professionName: String? = null,
    var schoolName: String? = null,
    var userId: Long? = null
)

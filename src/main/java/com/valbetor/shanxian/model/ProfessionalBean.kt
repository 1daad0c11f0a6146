/*
 * Groups ProfessionalSubBean entries under a parent id and name; childList stays null until it is
 * assigned.
 */
package com.valbetor.shanxian.model

import java.util.ArrayList

data class ProfessionalBean(
    var childList: ArrayList<ProfessionalSubBean>? = null,
    var id: String? = "",
    var name: String? = ""
)

/*
 * Holds the id and name of one child entry, the element type of ProfessionalBean.childList.
 */
package com.valbetor.shanxian.model

data class ProfessionalSubBean(var id: String? = "", var name: String? = "")

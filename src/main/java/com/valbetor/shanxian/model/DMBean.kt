/*
 * Immutable record of an id, a staff id and a staff name.
 */
package com.valbetor.shanxian.model

data class DMBean(
   val id:Long,
   val staffId:Long,
   val staffName:String
)

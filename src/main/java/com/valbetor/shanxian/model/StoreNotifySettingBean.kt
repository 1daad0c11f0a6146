/*
 * Carries a staffId with five nullable Int button settings for store notifications, all defaulting
 * to null.
 */
package com.valbetor.shanxian.model

data class StoreNotifySettingBean(
    var acceptOrderBtn: Int? = null,
    var jumpTeamBtn: Int? = null,
    var publishTeamBtn: Int? = null,
    var rescueTeamBtn: Int? = null,
    var staffId: Int? = null,
    var startTeamBtn: Int? = null
)

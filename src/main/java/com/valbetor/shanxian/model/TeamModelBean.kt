/*
 * Wraps a TeamBean with an Int type tag, defaulting data to TeamBean().
 */
package com.valbetor.shanxian.model

data class TeamModelBean(
    var type: Int = 0,
    var data: TeamBean = TeamBean()
)

/*
 * Mutable parameters for creating an entry; every property has a default, so a no-argument
 * instance is valid, with itemType preset to "app" and start freshly constructed.
 */
package com.valbetor.shanxian.model

data class MerchantCreateOrganizeParams(
    var playId: String = "",
    var shopId: String = "",
    var start: CreateOrganizeStartTime = CreateOrganizeStartTime(),
    var notes: Int = 0,
    var isOpen: Int = 0,
    var price: String = "",
    var male: Int = 0,
    var female: Int = 0,
    var teamType: Int = 0,
    var itemType: String = "app",
    var credit: Int = 0
)

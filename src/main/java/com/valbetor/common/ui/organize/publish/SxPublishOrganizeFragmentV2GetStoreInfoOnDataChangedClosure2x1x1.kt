/*
 * Callback that writes the shop's hours into the check-time field's hint as "start~end", with
 * 10:00 and 23:00 as fallbacks.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.common.databinding.FragmentOrganizePublishV2Binding
import com.valbetor.shanxian.model.ShopInfoBean

/**
 * 设置门店营业时间 Hint
 */
internal class SxPublishOrganizeFragmentV2GetStoreInfoOnDataChangedClosure2x1x1(
    private val fragment: SxPublishOrganizeFragmentV2,
    private val shop: ShopInfoBean,
) : () -> Unit {
    override fun invoke() {
        // Null, empty or the literal text "null" count as missing; e.g. openTime "null" and
        // closeTime "22:00" give the hint "10:00~22:00".
        val start = shop.openTime.takeUnless {
            it.isNullOrEmpty() || it == "null"
        } ?: "10:00"
        val end = shop.closeTime.takeUnless {
            it.isNullOrEmpty() || it == "null"
        } ?: "23:00"
        with(fragment.viewBinding as FragmentOrganizePublishV2Binding) {
            fopCheckTime.hint = "$start~$end"
        }
    }
}

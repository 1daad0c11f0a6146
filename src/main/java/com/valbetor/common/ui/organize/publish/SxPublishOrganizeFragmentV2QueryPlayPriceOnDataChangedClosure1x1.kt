/*
 * Callback that enables the fragment's price field only when the map holds a non-empty "price"
 * entry.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.common.databinding.FragmentOrganizePublishV2Binding

/**
 * 按需启用或禁用价格输入框
 */
internal class SxPublishOrganizeFragmentV2QueryPlayPriceOnDataChangedClosure1x1(
    private val fragment: SxPublishOrganizeFragmentV2,
    private val data: Map<String, String>?,
) : () -> Unit {
    override fun invoke() {
        // A null or empty map, a missing key or an empty value all disable the field; e.g.
        // {"price": "58"} enables it.
        val price = data.takeIf {
            !it.isNullOrEmpty()
        }?.get("price")
        with(fragment.viewBinding as FragmentOrganizePublishV2Binding) {
            fopPrice.isEnabled = !price.isNullOrEmpty()
        }
    }
}

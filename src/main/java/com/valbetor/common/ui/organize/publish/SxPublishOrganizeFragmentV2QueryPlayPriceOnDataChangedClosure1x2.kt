/*
 * Callback with an empty body, so invoking it has no effect.
 */
package com.valbetor.common.ui.organize.publish

internal object SxPublishOrganizeFragmentV2QueryPlayPriceOnDataChangedClosure1x2 : () -> Unit {
    override fun invoke() {
    }
}

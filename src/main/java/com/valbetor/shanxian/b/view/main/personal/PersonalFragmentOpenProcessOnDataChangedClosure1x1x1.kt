/*
 * A dialog click handler that ignores its arguments and launches SxWebActivity with the fragment's
 * context and the path UrlNet supplies.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.view.View
import com.valbetor.core.view.SXDialog
import com.valbetor.core.view.SxWebActivity
import com.valbetor.network.UrlNet

/**
 * 打开门店开通信息的网页
 */
internal class PersonalFragmentOpenProcessOnDataChangedClosure1x1x1(
    private val fragment: PersonalFragment) : (SXDialog, View) -> Unit {

    override fun invoke(dialog: SXDialog, anchor: View) {

        // requireContext throws if the fragment is no longer attached when this runs.
        SxWebActivity.start(
            fragment.requireContext(),
            UrlNet.getShopOpenInfoPath())
    }
}

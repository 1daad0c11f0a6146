/*
 * Web screen whose page address onUrl takes from UrlNet.getShopOpenInfoPath.
 */
package com.valbetor.shanxian.b.view.web

import com.valbetor.core.view.web.BaseWeb
import com.valbetor.network.UrlNet

/**
 * Describe:入驻指引
 */
class StoreIncomingFragment : BaseWeb() {
    override fun onUrl(): String {
        return UrlNet.getShopOpenInfoPath()
    }
}

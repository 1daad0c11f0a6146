/*
 * Web screen whose page address onUrl takes from UrlNet.getVipLevelPath.
 */
package com.valbetor.shanxian.b.view.web

import com.valbetor.core.view.web.BaseWeb
import com.valbetor.network.UrlNet

/**
 * Describe: 会员说明
 */
class VipLevelFragment : BaseWeb() {
    override fun onUrl(): String {
        return UrlNet.getVipLevelPath()
    }
}

/*
 * A suspend closure that asks MerchantNet for a one-item first page of the shop's script list and
 * returns the wrapped response as is.
 */
package com.valbetor.shanxian.b.view.main.personal

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal class PersonalFragmentGetStoreScriptCountClosure : suspend () -> BaseModel<Page<ScriptBean>> {

    override suspend fun invoke(): BaseModel<Page<ScriptBean>> {
        // 查询门店剧本第一页（每页一条）
        val params = ScriptParams(
            1,
            1)
        // Exceptions thrown by this network call pass straight to whoever invokes the closure.
        return MerchantNet.queryShopPlayListByPage(params)
    }
}

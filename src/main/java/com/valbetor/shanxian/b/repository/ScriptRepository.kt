/*
 * Wraps script (play) queries and shop binding operations, forwarding each argument unchanged to
 * MerchantNet, or to UserNet for the library lookup. Most methods wrap the call in fire and return
 * LiveData of a BaseModel, so callers observe the result rather than wait for it. delShopPlayRef
 * and bindShopPlayDM are suspend functions built on request and original, so they must be called
 * from a coroutine. The class keeps no state between calls.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.core.network.request
import com.valbetor.network.MerchantNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.DMBean
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class ScriptRepository @Inject constructor() {


    fun queryShopPlayListByPage(params: ScriptParams): LiveData<BaseModel<Page<ScriptBean>>> = fire {
        MerchantNet.queryShopPlayListByPage(params)
    }

    fun queryPlayListByPage(params: ScriptParams): LiveData<BaseModel<Page<ScriptBean>>> = fire {
        MerchantNet.queryPlayListByPage(params)
    }


    fun queryPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> = fire {
        MerchantNet.getScriptTags()
    }

    fun queryShopPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> = fire {
        MerchantNet.queryShopPlayTags()
    }

    fun queryShopPlayDM(playId: String): LiveData<BaseModel<ArrayList<DMBean>>> = fire {
        MerchantNet.queryShopPlayDM(playId)
    }

    /**
     * Takes the same parameter type as bindShopPlayRef but calls a different MerchantNet endpoint,
     * so the two cannot be swapped.
     */
    fun saveShopPlaySetInfo(params: BindShopPlayParams): LiveData<BaseModel<Any>> = fire {
        MerchantNet.saveShopPlaySetInfo(params)
    }

    /**
     * The return type is whatever request yields for this call, since none is declared here.
     */
    suspend fun delShopPlayRef(shopPlayId: String) = request {
        MerchantNet.delShopPlayRef(shopPlayId)
    }

    fun bindShopPlayRef(params: BindShopPlayParams): LiveData<BaseModel<Any>> = fire {
        MerchantNet.bindShopPlayRef(params)
    }

    /**
     * Declared to return BaseModel<Any>, so the caller gets the response model directly instead of
     * LiveData.
     */
    suspend fun bindShopPlayDM(shopPlayId: String, staffIdArr: ArrayList<String>): BaseModel<Any> = original {
        MerchantNet.bindShopPlayDM(shopPlayId, staffIdArr)
    }

    /**
     * This is the only call here that goes to UserNet rather than MerchantNet.
     */
    fun getScriptLibrary(params: GetScriptLibParams): LiveData<BaseModel<Page<PlayLibBean>>> = fire {
        UserNet.getScriptLibrary(params)
    }

}

/*
 * Wraps MerchantNet calls for uploading, editing and listing scripts, their roles and tags, and
 * keeps no state of its own. Suspend methods run their request through original and return the
 * result straight to the caller. The other methods run it through fire and return a LiveData that
 * the caller observes.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptRoleBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.UploadScriptParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class ScriptUploadRepository @Inject constructor() {

    suspend fun scriptUploadSave(params: UploadScriptParams) = original {
        MerchantNet.scriptUploadSave(params)
    }

    suspend fun scriptUploadModify(params: UploadScriptParams) = original {
        MerchantNet.scriptUploadModify(params)
    }

    fun queryPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> = fire {
        MerchantNet.getScriptTags()
    }

    fun queryPlayInfo(playId: Long): LiveData<BaseModel<ScriptBean>> = fire {
        MerchantNet.getScriptInfo(playId)
    }

    suspend fun addScriptRole(params: List<ScriptRoleBean>): BaseModel<Any> = original {
        MerchantNet.addRolePlay(params)
    }

    /**
     * When only pageIndex is passed, pageSize falls back to 20, so each request asks for twenty
     * scripts.
     */
    fun queryShopUpPlayListByPage(pageIndex: Int, pageSize: Int = 20): LiveData<BaseModel<Page<ScriptBean>>> = fire {
        MerchantNet.queryShopUpPlayListByPage(pageIndex, pageSize)
    }

    fun queryPlayRoleList(playId: String) = fire {
        MerchantNet.queryPlayRoleList(playId)
    }

    /**
     * Removing a draft takes both the shop play id and the shop id, while delShopPlayRef below
     * takes only the shop play id.
     */
    fun delShopPlayRefOfDraft(shopPlayId: String, shopId: String) = fire {
        MerchantNet.delShopPlayRefOfDraft(shopPlayId,shopId)
    }

    fun delShopPlayRef(shopPlayId: String) = fire {
        MerchantNet.delShopPlayRef(shopPlayId)
    }

}

/*
 * Exposes the script and ranking server calls to the rest of the app in two styles. Methods that
 * return LiveData pass a suspend block to fire, which yields a LiveData of the whole BaseModel
 * envelope. Suspend methods pass a block to request, which, judging by their return types, yields
 * only the payload as a nullable value. Each block is either an inline lambda or a small closure
 * class from this package that stores the arguments and calls UserNet or MomentNet. The class
 * holds no fields, so its methods need no particular call order.
 */
package com.valbetor.common.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.core.network.request
import com.valbetor.network.MomentNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.EvaListBean
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayDetailResBean
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.PlayRankingBean
import com.valbetor.shanxian.model.PlayRankingParams
import com.valbetor.shanxian.model.ScriptCategoryBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.SelectPlayLibraryParams
import com.valbetor.shanxian.model.SelectTagBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * 剧本 / 榜单仓库
 * 封装所有剧本相关的数据访问逻辑
 */
class SxScriptRepository @Inject constructor() {

    /**
     * The closure only stores params, and UserNet.getPlayRankingList runs whenever fire invokes
     * the closure.
     */
    fun getPlayRankingList(params: PlayRankingParams): LiveData<BaseModel<Page<PlayRankingBean>>> {
        return fire(SxScriptRepositoryGetPlayRankingListClosure(params))
    }

    /**
     * This is the same server call as getPlayDetailInfo, but this version keeps the BaseModel
     * envelope inside LiveData instead of returning the bare payload.
     */
    fun getPlayDetailById(playId: String): LiveData<BaseModel<PlayDetailBean>> {
        return fire { UserNet.getPlayDetailById(playId) }
    }
    fun getPlayTagList(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> {
        return fire(SxScriptRepositoryGetPlayTagListClosure())
    }
    fun getPlayList(params: SelectPlayLibraryParams): LiveData<BaseModel<ArrayList<ScriptCategoryBean>>> {
        return fire { UserNet.getPlayList(params) }
    }
    /**
     * All four paging and sorting values are passed through unchanged, and nothing here checks for
     * a zero or negative pageIndex or pageSize.
     */
    fun getRelatedScripts(id: String, pageIndex: Int, pageSize: Int, sort: Int): LiveData<BaseModel<Page<PlayRankingBean>>> {
        return fire(SxScriptRepositoryGetRelatedScriptsClosure(id, pageIndex, pageSize, sort))
    }
    /**
     * This suspends the caller, and request yields the PlayDetailBean payload or null, so callers
     * must handle the null case.
     */
    suspend fun getPlayDetailInfo(playId: String): PlayDetailBean? = request {
        UserNet.getPlayDetailById(playId)
    }

    /**
     * This uses a different endpoint, UserNet.getPlayDetailInfo, whose payload type is
     * PlayDetailResBean rather than PlayDetailBean.
     */
    suspend fun getPlayDetailInfoMerge(playId: String): PlayDetailResBean? = request {
        UserNet.getPlayDetailInfo(playId)
    }

    /**
     * This uses a named closure instead of a lambda, but request still reduces the BaseModel to a
     * nullable list.
     */
    suspend fun getPlaySelectTags(playId: String): List<SelectTagBean>? =
        request(SxScriptRepositoryGetPlaySelectTagsClosure2(playId))
    /**
     * The payload is Page<Any>, so typing the items is left to the caller, and search is forwarded
     * untouched.
     */
    suspend fun getCommentList(
        id: String, type: Int, pageIndex: Int, pageSize: Int, search: String
    ): Page<Any>? = request {
        UserNet.getHandpickEva(id, type, pageIndex, pageSize, search)
    }

    suspend fun getPlayEvaluation(
        playId: String,
        isGoods: Int,
        isMultipleSort: Int,
        pageIndex: Int,
        pageSize: Int
    ): Page<Any>? = request {
        UserNet.getPlayEvaluation(playId, isGoods, isMultipleSort, pageIndex, pageSize)
    }

    /**
     * type defaults to 0 when omitted, and the literal 0 in second position is fixed for every
     * call. For example, getEvaList("p1", 1, 20) sends ("p1", 0, 1, 20, 0).
     */
    suspend fun getEvaList(
        playId: String, pageIndex: Int, pageSize: Int, type: Int = 0
    ): Page<EvaListBean>? = request {
        MomentNet.getEvaListV2(playId, 0, pageIndex, pageSize, type)
    }

    /** 猜你喜欢 */
    suspend fun getScriptGuessLike(
        type:Int,
        lon: String,
        lat: String,
        cityCode: String,
        tagIds: List<String>
    ): List<UserPlayBean>? =
        request(SxScriptRepositoryGetScriptGuessLikeClosure2(type, lon, lat, cityCode, tagIds))

    /** 门店推荐 */
    suspend fun getShopRecommend(
        playId: String,
        cityCode: String,
        lat: String,
        lng: String
    ): List<StoreRecommendBean>? =
        request(SxScriptRepositoryGetShopRecommendClosure2(playId, cityCode, lat, lng))
    /** 剧本库列表 */
    fun getScriptLibrary(params: GetScriptLibParams): LiveData<BaseModel<Page<PlayLibBean>>> {
        // The whole GetScriptLibParams object is captured by reference in the closure and passed
        // to UserNet.getScriptLibrary when fire runs it.
        return fire(SxScriptRepositoryGetScriptLibraryClosure(params))
    }

    /** 想玩 */
    fun wantPlay(contentId: String, isWant: Boolean): LiveData<BaseModel<Any>> {
        // isWant is forwarded unchanged, and the payload type is Any, so nothing typed comes back
        // beyond the BaseModel envelope.
        return fire(SxScriptRepositoryWantPlayClosure(contentId, isWant))
    }


}

package com.valbetor.common.repository

import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.PlayRankingBean
import com.valbetor.shanxian.model.PlayRankingParams
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.SelectTagBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

object SxScriptRepository {

    //剧本排行榜列表
    suspend fun getPlayRankingList(params: PlayRankingParams): BaseModel<Page<PlayRankingBean>> {
        return SxScriptRepositoryGetPlayRankingListClosure(params).invoke()
    }

    //点击想去
    suspend fun wantPlay(
        contentId: String,
        isWant: Boolean
    ): BaseModel<Any> {
        //isWant - boolean 是否想去
        return SxScriptRepositoryWantPlayClosure(contentId, isWant).invoke()
    }
    //获取剧本标签
    suspend fun getPlaySelectTags(
       playId:String
    ): BaseModel<List<SelectTagBean>> {
        return SxScriptRepositoryGetPlaySelectTagsClosure2(playId).invoke()
    }

    suspend fun getPlayTagList(): BaseModel<ArrayList<ScriptTagBean>> {
        return SxScriptRepositoryGetPlayTagListClosure().invoke()
    }

    suspend fun getScriptLibrary(params: GetScriptLibParams): BaseModel<Page<PlayLibBean>> {
        return SxScriptRepositoryGetScriptLibraryClosure(params).invoke()
    }

    /**
     * 获取剧本相关
     */
    suspend fun getRelatedScripts(
        id: String,
        pageIndex: Int,
        pageSize: Int,
        sort: Int
    ): BaseModel<Page<PlayRankingBean>> {
        return SxScriptRepositoryGetRelatedScriptsClosure(id, pageIndex, pageSize, sort).invoke()
    }

    //猜你喜欢（剧本、门店）
    suspend fun getScriptGuessLike(
        type: Int,
        lon: String,
        lat: String,
        cityCode: String,
        tagIds: List<String>
    ): BaseModel<List<UserPlayBean>> {
        return SxScriptRepositoryGetScriptGuessLikeClosure2(type,lon,lat,cityCode, tagIds).invoke()
    }

    //剧本相关 门店推荐
    suspend fun getShopRecommend(
        playId: String,
        cityCode: String,
        lat: String,
        lng: String
    ): BaseModel<List<StoreRecommendBean>> {
        return SxScriptRepositoryGetShopRecommendClosure2(playId, cityCode, lat, lng).invoke()
    }
}

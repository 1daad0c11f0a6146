/*
 * Builds the ordered row list for a script detail screen on a background coroutine and publishes
 * it through a LiveData state, posting Loading first and Success with the finished list at the
 * end. The rows come from repository calls made one after another: the merged detail info, the
 * selected tags with a first slice of reviews, and, unless the app package name matches one fixed
 * value, script and shop recommendations. Each row is a ScriptDetailInfoBean tagged with an
 * SxScriptDetailAdapter item type, so the list order is the display order. The other methods
 * return repository LiveData unchanged.
 */
package com.valbetor.common.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.valbetor.common.repository.SxScriptRepository
import com.valbetor.common.ui.adapter.SxScriptDetailAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.MediaBean
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.ScriptDetailCommentHeadBean
import com.valbetor.shanxian.model.ScriptDetailInfoBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SxScriptVM @Inject constructor(private val repository: SxScriptRepository) : ViewModel() {


    /**
     * Holds the last fetched detail object. It is set from the background coroutine only when the
     * merged detail call returns non-null; otherwise it keeps its previous value, which is null at
     * first.
     */
    var scriptDetail: PlayDetailBean? = null

    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    fun getPlayDetailInfo(playId: String) {
        // Runs on Dispatchers.IO, so every state update here must use postValue rather than
        // setValue. The job belongs to viewModelScope and is cancelled with it.
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(Loading)
            val list = ArrayList<ScriptDetailInfoBean>()
            val detailRes = repository.getPlayDetailInfoMerge(playId)
            // When the merged result is null, the detail, score, description and role rows are all
            // skipped, and the later steps still run using only playId.
            detailRes?.run {
                // Copies scoreId and isContent from the outer result onto the nested detail
                // object, so the detail row built next carries them.
                playDetailVo?.scoreId = scoreId
                playDetailVo?.isContent = isContent
                val detailItem =
                        ScriptDetailInfoBean(
                                SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_INFO,
                                detailRes.playDetailVo
                        )
                list.add(detailItem)
                val infoItem =
                        ScriptDetailInfoBean(
                                SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_SCORE,
                                detailRes.playReportVo
                        )
                list.add(infoItem)
                val juqingItem =
                        ScriptDetailInfoBean(
                                SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_DES,
                                detailRes.playDetailVo?.details
                        )
                list.add(juqingItem)
                // The role row is added only when the role list is non-empty. Its trailing 0 tells
                // it apart from the recommendation rows, which share ITEM_SCRIPT_DETAIL_GUESS but
                // use 1 and 2.
                playDetailVo?.playRoleInfoResList?.takeIf { it.isNotEmpty() }?.also {
                    val guessItem = ScriptDetailInfoBean(
                            SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_GUESS,
                            it,
                            0
                    )
                    list.add(guessItem)
                }
                scriptDetail = playDetailVo
            }

            val list1 = repository.getPlaySelectTags(playId)
            val page = repository.getEvaList(playId, 1, 3)
            // The comment head is added if either the tags or the listed reviews are non-empty.
            // For example, zero tags and two reviews still adds it. Its count comes from
            // page.total, not from how many reviews are in the list.
            if ((list1?.size ?: 0) > 0 || (page?.list?.size ?: 0) > 0) {
                val pItem = ScriptDetailInfoBean(
                        SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_COMMENT_HEAD,
                        ScriptDetailCommentHeadBean(
                                page?.total ?: 0,
                                list1 ?: emptyList()
                        )
                )
                list.add(pItem)
            }


            page?.list?.forEach {
                val medias = ArrayList<MediaBean>()
                // Type 1 marks a video review, which gets one MediaBean of type 1 built from
                // videoVo, with coverUrl as the second URL. Any other type maps each photo to a
                // MediaBean of type 0, with photoUrl used for both URLs.
                if (it.type != 1)
                    it.photoVos?.forEach { photo ->
                        medias.add(
                                MediaBean(
                                        photo.photoId,
                                        photo.photoUrl,
                                        photo.photoUrl,
                                        type = 0,
                                        width = photo.width,
                                        height = photo.height
                                )
                        )
                    }
                else
                    medias.add(
                            MediaBean(
                                    it.videoVo?.videoId,
                                    it.videoVo?.videoUrl,
                                    it.videoVo?.coverUrl,
                                    type = 1,
                                    width = it.videoVo?.width,
                                    height = it.videoVo?.height
                            )
                    )
                // Sets the review's media list in place before the review is wrapped as a row.
                it.medias = medias
                list.add(ScriptDetailInfoBean(SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_REVIEWS, it))
            }


            if (AppUtils.getAppPackageName() != "com.valbetor.shanxian.b"){
                val cacheLocation = Provider.getCacheLocation()
                // A null tag id becomes an empty string, so the list keeps one entry per tag
                // reference. A missing detail gives an empty list.
                val tagsIds : List<String> = (detailRes?.playDetailVo?.playTagsRefList?.map { it?.tagsId ?: "" } ?: arrayListOf<String>()).toList()
                val scriptRecommendList = repository.getScriptGuessLike(2,cacheLocation.lng,cacheLocation.lat,cacheLocation.cityCode,tagsIds)
                // Each recommendation row is added only when its result is non-empty, and script
                // recommendations always come before shop recommendations.
                if (!scriptRecommendList.isNullOrEmpty()){
                    val recommendList = ScriptDetailInfoBean(
                        SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_GUESS,
                        scriptRecommendList,
                        1
                    )
                    list.add(recommendList)
                }

                val shopRecommendList = repository.getShopRecommend(detailRes?.playDetailVo?.id.toString(),cacheLocation.cityCode,cacheLocation.lng,cacheLocation.lat)
                if (!shopRecommendList.isNullOrEmpty()){
                    val recommendList = ScriptDetailInfoBean(
                        SxScriptDetailAdapter.ITEM_SCRIPT_DETAIL_GUESS,
                        shopRecommendList,
                        2
                    )
                    list.add(recommendList)
                }
            }


            // Posted once, after all calls have run. If any repository call throws, the coroutine
            // ends before this line, and Loading stays as the last posted state.
            _state.postValue(Success(list))
        }
    }


    /**
     * Returns the repository's LiveData as it is, so callers observe it directly and this
     * ViewModel keeps no copy.
     */
    fun getPlayTagList(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> {
        return repository.getPlayTagList();
    }

    fun getScriptLib(params: GetScriptLibParams): LiveData<BaseModel<Page<PlayLibBean>>> {
        return repository.getScriptLibrary(params)
    }

    /**
     * 想玩/取消想玩
     */
    fun wantPlay(scriptId: String, isWant: Boolean): LiveData<BaseModel<Any>> {
        // Delegates straight to the repository and passes isWant through unchanged.
        return repository.wantPlay(scriptId, isWant)
    }


}

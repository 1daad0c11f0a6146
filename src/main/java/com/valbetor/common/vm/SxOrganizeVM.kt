/*
 * Backs the team screens. The paged list comes through BaseViewModel.getData, and the detail,
 * member, follow, join, leave and cancel requests are passed straight to the repository as
 * LiveData. teamDetailInfo holds the team shown on screen and is read by followTeam and
 * getShareQrcode. Callers should fill it with the loaded detail before calling these two;
 * otherwise they work on the all-null default. getShareQrcode fetches a mini-program QR code,
 * caches it and the team's images locally, and then signals through shareState.
 */
package com.valbetor.common.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.valbetor.common.repository.SxOrganizeRepository
import com.valbetor.core.base.BaseViewModel
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ImgUtils
import com.valbetor.network.CommonNet
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.AppletQrCodeParams
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.JoinTeamParams
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.SelectTeamParams
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

@HiltViewModel
class SxOrganizeVM @Inject constructor(private val repository: SxOrganizeRepository) :
    BaseViewModel<OrganizeListBean, SelectTeamParams>() {

    /**
     * Only ever receives Success("SHARE_INIT"); a failed share setup posts nothing.
     */
    private val _shareState = MutableLiveData<State>()
    val shareState: LiveData<State>
        get() = _shareState

    /**
     * The starting value has every field null except one set to -1. The screen replaces or mutates
     * it once the details load.
     */
    var teamDetailInfo: OrganizeDetailBean = OrganizeDetailBean(
        null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null,
        null, -1, null
    )

    /**
     * Paging hook for BaseViewModel, with SelectTeamParams serving as the page request.
     */
    override fun getData(page: SelectTeamParams): LiveData<BaseModel<Page<OrganizeListBean>>> {
        return repository.selectTeam(page)
    }

    fun selectTeamDetails(
        longitude: String,
        latitude: String,
        teamId: String,
    ): LiveData<BaseModel<OrganizeDetailBean>> {
        return repository.selectTeamDetails(longitude, latitude, teamId)
    }

    fun getFollowUsers(teamId: String, pageIndex: Int, pageSize: Int): LiveData<BaseModel<Page<UserInfoBean>>> {
        return repository.selectAllUser(teamId, pageIndex, pageSize)
    }

    fun followTeam(): LiveData<BaseModel<Any>> {
        // The second argument is true unless isAtt is exactly "1". For example, isAtt "1" gives
        // false, while "0" or null gives true. A null teamId is sent as the text "null" because of
        // toString.
        return repository.followTeam(teamDetailInfo?.teamId.toString(), teamDetailInfo?.isAtt != "1")
    }

    fun leaveTeam(teamId: String, type: Int): LiveData<BaseModel<Any>> {
        return repository.leaveTeam(teamId, type)
    }

    fun joinTeam(params: JoinTeamParams): LiveData<BaseModel<CreateOrganizeResBean>> {
        return repository.joinTeam(params)
    }

    fun cancelOrganize(teamId: String, userId: String): LiveData<BaseModel<Any>> {
        return repository.cancelOrganize(teamId, userId)
    }

    fun getShareQrcode(targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = AppletQrCodeParams(
                targetId + "-" + (if (Provider.isMerchantPlatform()) "b" else "c") + "-${Provider.getUser().sxId}",
                "pages/game_detail/game_detail",
                lineColor = "{'r':246,'g':153,'b':180}"
            )
            val res = CommonNet.getAppletQrCode(params)
            // Any other response code ends the coroutine without touching shareState.
            if (res.code == ServerDataStatus.CODE_200.code) {
                try {
                    val activity = ActivityUtils.getTopActivity()
                    val data = res.data

                    // If serialization throws, an empty JSON array or object string stands in,
                    // chosen by whether data is an array.
                    val json = try {
                        GsonUtils.toJson(data)
                    } catch (exception: Exception) {
                        if (data is Array<*>) {
                            "[]"
                        } else {
                            "{}"
                        }
                    }
                    // Expects a JSON object with a "url" key. If the key is missing, a
                    // JSONException is caught below, so no Success is posted.
                    val obj = JSONObject(json)
                    // The QR code is cached locally and the result is stored on teamDetailInfo for
                    // the share image.
                    teamDetailInfo.qrCodeUrl = ImgUtils.cache2Local(ActivityUtils.getTopActivity(), obj.getString("url"))
                    ImgUtils.cache2Local(activity, teamDetailInfo.playPhotoVo?.photoUrl)
                    ImgUtils.cache2Local(activity, teamDetailInfo.shopPhotoVo?.photoUrl)
                    // Only the first nine member avatars are cached for the share image
                    teamDetailInfo.userList?.forEachIndexed { index, userInfoBean ->
                        if (index < 9) {
                            ImgUtils.cache2Local(activity, userInfoBean.avatarVo?.photoUrl)
                        }
                    }
                    // Posted only after every caching call has returned, so observers can build
                    // the share view from the local copies.
                    _shareState.postValue(Success("SHARE_INIT"))
                } catch (exception: Exception) {
                    // Any failure during caching or parsing is only printed, and shareState stays
                    // unchanged.
                    exception.printStackTrace()
                }
            }
        }
    }

}

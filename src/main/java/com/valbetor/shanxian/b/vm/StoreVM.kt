/*
 * Backs the store screens: listing, detail with tag selection, create or edit with photo upload,
 * and media update. modifyShopInfo and getShopInfo both report on state, so one observer sees the
 * steps and results of either flow. updateShopInfo reports separately on updateState. Photo values
 * that are not numeric ids are uploaded first and replaced by the returned ids before the store
 * request is sent. The remaining methods return repository LiveData unchanged.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.b.repository.StoreRepository
import com.valbetor.shanxian.b.repository.UploadRepository
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.ImageBean
import com.valbetor.shanxian.model.StoreListBean
import com.valbetor.shanxian.model.UpdateShopsParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.MediaUploadParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class StoreVM @Inject constructor(
    private val repository: StoreRepository,
    private val uploadRepository: UploadRepository,
) : ViewModel() {

    /**
     * 获得门店列表
     */
    fun queryShopList(): LiveData<BaseModel<ArrayList<StoreListBean>>> {
        return repository.queryShopList()
    }

    /**
     * 修改门店信息
     */
    private val _state = MutableLiveData<State>()
    /**
     * Shared by modifyShopInfo and getShopInfo, so a Success can only be told apart by its payload
     * type.
     */
    val state: LiveData<State>
        get() = _state

    fun modifyShopInfo(params: AddShopsFileParams) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(Loading)
            // A value of optional minus, digits and optional decimals, such as "123" or "-4.5", is
            // reused as an existing photo id. Anything else, including null or empty, goes to
            // uploadPic with type 1.
            val logo = if (!params.photoLogo.isNullOrEmpty() && params.photoLogo?.matches("-?\\d+(\\.\\d+)?".toRegex()) == true) {
                params.photoLogo
            } else {
                uploadRepository.uploadPic(MediaUploadParams(params.photoLogo, 1))?.photoId?.toString()
            }
            // A null upload result or missing id ends the flow before any store request is made.
            if (logo.isNullOrEmpty()) {
                _state.postValue(Fail("门头照上传失败"))
                return@launch
            }
            params.photoLogo = logo
            // Success with params is posted after each photo step, so one call can deliver up to
            // three Success values; only the last carries model.data.
            _state.postValue(Success(params))

            val inner = if (!params.photoInner.isNullOrEmpty() && params.photoInner?.matches("-?\\d+(\\.\\d+)?".toRegex()) == true) {
                params.photoInner
            } else {
                uploadRepository.uploadPic(
                    MediaUploadParams(
                        params.photoInner,
                        1
                    )
                )?.photoId?.toString()
            }
            if (inner.isNullOrEmpty()) {
                _state.postValue(Fail("门店内场景照片上传失败"))
                return@launch
            }
            params.photoInner = inner
            _state.postValue(Success(params))

            // Location 1 is paired with the logo id and location 2 with the inner id.
            val logoImage = ImageBean()
            logoImage.location = 1
            logoImage.photo = logo
            val innerImage = ImageBean()
            innerImage.location = 2
            innerImage.photo = inner

            // photos is appended to, not cleared, so running this twice on the same params object
            // leaves four entries.
            params.photos.add(logoImage)
            params.photos.add(innerImage)

            // A non-empty shopId updates the existing store; otherwise a new one is added.
            val model = if (!params.shopId.isNullOrEmpty()) {
                repository.updateShopsFile(params)
            } else {
                repository.addShopsFile(params)
            }

            // Only a code equal to CODE_200 counts as success; any other code posts the server msg
            // as the failure.
            if (model.code == ServerDataStatus.CODE_200.code) {
                _state.postValue(Success(model.data))
            } else {
                _state.postValue(Fail(model.msg))
            }
        }
    }

    /**
     * 请求门店详情，在进入时调用
     */

    fun getShopInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null detail ends the call with Fail; unlike the other flows, no Loading is posted
            // first.
            val shopDetailBean = repository.getShopDetailById() ?: run {
                _state.postValue(Fail("获取门店信息失败"))
                return@launch
            }
            val tags = repository.getShopTags()
            //获取门店信息后，修正其中门店标签的是否选中状态
            if (!tags.isNullOrEmpty() && !(shopDetailBean.tags.isNullOrEmpty())) {
                // A tag is checked exactly when its id appears in the detail's tag ids; with no
                // store tags, the fetched tags keep the isChecked they arrived with.
                tags.forEach { tag ->
                    tag.isChecked = shopDetailBean.tags?.any { shopTag -> tag.id == shopTag } == true
                }
            }
            // 给shopDetailBean的门店标签赋上数据
            if (!tags.isNullOrEmpty()) shopDetailBean.tagsArr = tags
            // If both the fetched tags and the detail's own tagsArr are empty, tagsArr becomes an
            // empty list rather than null.
            if (shopDetailBean.tagsArr.isNullOrEmpty()) shopDetailBean.tagsArr = ArrayList()
            _state.postValue(Success(shopDetailBean))
        }
    }

    /**
     * Kept apart from state so update progress does not mix with the other flows.
     */
    private val uState = MutableLiveData<State>()
    val updateState: LiveData<State> get() = uState

    fun updateShopInfo(params: UpdateShopsParams) {
        viewModelScope.launch(Dispatchers.IO) {
            uState.postValue(Loading)
            // Uploads run one after another on this coroutine; photoType "1" means video, any
            // other value means image. Entries that already have an id are skipped. A null upload
            // result leaves the entry unchanged without stopping the update.
            params.photos?.forEach { photo ->
                if (photo.photoType == "1") {
                    photo.videoVo?.apply {
                        if (!videoId.isNullOrEmpty()) return@apply
                        uploadRepository.uploadVideoBySingle(
                            MediaUploadParams(
                                videoUrl ?: "",
                                MediaUploadParams.VideoSource.STORE.code,
                                1,
                                false
                            )
                        )?.run {
                            // Replaces the whole video object with the upload result and copies
                            // its videoId into photo.
                            photo.videoVo = this
                            photo.photo = videoId
                        }
                    }
                } else {
                    photo.photoVo?.apply {
                        if (!photoId.isNullOrEmpty()) return@apply
                        uploadRepository.uploadPic(
                            MediaUploadParams(
                                photoUrl ?: "",
                                MediaUploadParams.ImageSource.STORE.code
                            )
                        )?.run {
                            // Inside run, photoId and photoUrl resolve to the upload result and
                            // are copied onto the existing photoVo.
                            photo.photoVo!!.photoId = photoId?.toString()
                            photo.photoVo!!.photoUrl = photoUrl
                            photo.photo = photoId?.toString() ?: ""
                        }
                    }
                }
            }
            // A null response posts Fail with an empty message.
            val res = repository.updateShops(params)
            if (res != null) {
                uState.postValue(Success(res))
            } else {
                uState.postValue(Fail(""))
            }
        }
    }

    /**
     * 关联门店
     */
    fun getShopByLocation() = repository.getShopByLocation()

    /**
     * 删除门店
     */
    fun deleteShop(shopId: String) = repository.deleteShop(shopId)

    /**
     * 再次关联门店
     */
    fun queryShop(shopId: String) = repository.queryShop(shopId)

}

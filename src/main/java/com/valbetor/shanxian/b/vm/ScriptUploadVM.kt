/*
 * Runs the create, edit, role and delete steps for script entries, with the repository doing the
 * server calls and the upload repository sending images. submit picks save or modify. Both of
 * these, and addRoles, run on Dispatchers.IO: they post Loading, turn the cover into a URL or
 * photo id, call the repository and post Success or Fail to the one shared state. Save and modify
 * first post a Success carrying the resolved cover, then the final result. The query and delete
 * methods hand back the repository's LiveData without touching state.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valbetor.core.base.BaseViewModel
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.b.repository.ScriptUploadRepository
import com.valbetor.shanxian.b.repository.UploadRepository
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptRoleBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.UploadScriptParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ScriptUploadVM @Inject constructor(
    private val repository: ScriptUploadRepository,
    private val uploadRepository: UploadRepository
) : BaseViewModel<ScriptBean, Int>() {

    /**
     * Shared by save, modify and addRoles; postValue is used because their coroutines run off the
     * main thread, so calls made close together post into the same stream.
     */
    private val _state = MutableLiveData<State>()

    /**
     * The BaseViewModel paging hook: each page number maps straight to one repository query.
     */
    override fun getData(page: Int): LiveData<BaseModel<Page<ScriptBean>>> {
        return repository.queryShopUpPlayListByPage(page)
    }

    val state: LiveData<State>
        get() = _state

    fun submit(params: UploadScriptParams) {
        // A null id means the entry is new and goes to save; any id means an edit of that entry.
        if (params.id == null) save(params) else modify(params)
    }

    /**
     * 保存/上架圣本 戏本
     */
    private fun save(params: UploadScriptParams) {
        viewModelScope.launch(Dispatchers.IO) {

            _state.postValue(Loading)

            // There are three cover cases: a value starting with "http" is wrapped as a bean
            // holding that URL, an empty value gives null, and any other value is treated as a
            // local path and uploaded.
            val imgId = if (params.listPhoto.startsWith("http")) {
                PicUploadBean(null, null, params.listPhoto)
            } else if (params.listPhoto.isNullOrEmpty()) {
                null
            } else {
                uploadRepository.uploadPic(
                    MediaUploadParams(
                        params.listPhoto,
                        2,
                    )
                )
            }

            // Save needs a non-empty URL from the bean, so a failed upload posts Fail and the
            // entry is never sent.
            if (imgId == null || imgId.getUrl().isNullOrEmpty()) {
                _state.postValue(Fail("图片上传失败"))
            } else {
                _state.postValue(Success(imgId.getUrl()))
                // Swaps the local path for the uploaded URL so the server receives the URL.
                params.listPhoto = imgId.getUrl() ?: ""
                val model = repository.scriptUploadSave(params)
                // Only a code equal to CODE_200 counts as success; any other code posts the
                // server's msg.
                if (model.code == ServerDataStatus.CODE_200.code) {
                    _state.postValue(Success(model.data))
                } else {
                    _state.postValue(Fail(model.msg))
                }
            }
        }
    }

    /**
     * 修改圣本戏本信息
     */
    private fun modify(params: UploadScriptParams) {
        viewModelScope.launch(Dispatchers.IO) {

            _state.postValue(Loading)


            // A numeric value such as "123" is taken as an existing photo id and parsed to photoId
            // 123. "4.5" or an "http" URL fail toLongOrNull and give photoId 0.
            val imgId = if (params.listPhoto.isNullOrEmpty().not() && Regex("-?\\d+(\\.\\d+)?").matches(params.listPhoto)
                || params.listPhoto.startsWith("http")
            ) {
                PicUploadBean(photoId = params.listPhoto.toLongOrNull() ?: 0L)
            } else if (params.listPhoto.isNullOrEmpty()) {
                null
            } else {
                uploadRepository.uploadPic(
                    MediaUploadParams(
                        params.listPhoto,
                        2,
                    )
                )
            }

            // Modify checks only that a photo id exists, not a URL.
            if (imgId?.photoId == null) {
                _state.postValue(Fail("图片上传失败"))
            } else {
                // 封面已是网络地址时原样提交
                val cover = if (params.listPhoto.startsWith("http")) params.listPhoto else imgId.photoId?.toString() ?: ""
                _state.postValue(Success(cover))
                params.listPhoto = cover
                val model = repository.scriptUploadModify(params)

                if (model.code == ServerDataStatus.CODE_200.code) {
                    _state.postValue(Success(model.data))
                } else {
                    _state.postValue(Fail(model.msg))
                }
            }

        }
    }

    /**
     * 作品标签列表(社本\戏本)
     */
    fun queryPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> {
        return repository.queryPlayTags()
    }

    /**
     * 查询圣本戏本信息 进行回显
     */
    fun queryPlayInfo(playId: Long): LiveData<BaseModel<ScriptBean>> {
        return repository.queryPlayInfo(playId)
    }

    /**
     * 批量新增角色数据
     */
    fun addRoles(roles: ArrayList<ScriptRoleBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(Loading)
            // Each role is handled in list order, and its roleCover is overwritten in place with
            // the uploaded photo id.
            roles.forEach {
                // 已是图片id或网络地址的封面无需上传
                if ((it.roleCover?.isNullOrEmpty() == false && Regex("-?\\d+(\\.\\d+)?").matches(it.roleCover)) || it.roleCover.startsWith(
                        "http"
                    )
                ) {

                } else {
                    it.roleCover = (uploadRepository.uploadPic(
                        MediaUploadParams(
                            it.roleCover,
                            2
                        )
                    )?.photoId?.toString() ?: "")
                    // An empty result means the upload gave no id. The Fail names the role, and
                    // return@launch abandons the whole batch, so addScriptRole is not called even
                    // though earlier roles already hold new ids.
                    if (it.roleCover.isEmpty()) {
                        _state.postValue(Fail("${it.roleName}的照片上传失败了"))
                        return@launch
                    }
                }
            }
            // All roles go to the server in one call, and only after every cover has been
            // resolved.
            val model = repository.addScriptRole(roles)
            if (model.code == ServerDataStatus.CODE_200.code) {
                _state.postValue(Success(model.data))
            } else {
                _state.postValue(Fail(model.msg))
            }
        }
    }

    /**
     * 查询圣本戏本 角色列表
     */
    fun queryPlayRoleList(playId: String): LiveData<BaseModel<ArrayList<ScriptRoleBean>>> {
        return repository.queryPlayRoleList(playId)
    }

    /**
     * 删除圣本戏本信息
     *
     * @param isDraft 是否草稿
     */
    fun delPlay(
        shopPlayId: String,
        shopId: String,
        isDraft: Boolean
    ): LiveData<BaseModel<Any>> {
        // Drafts are deleted through a separate call that also needs shopId; other entries need
        // only shopPlayId.
        if (isDraft) {
            return repository.delShopPlayRefOfDraft(shopPlayId, shopId)
        }
        return repository.delShopPlayRef(shopPlayId)
    }

}

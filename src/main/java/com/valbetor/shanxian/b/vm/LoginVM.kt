/*
 * Hilt view model for sign-in and first-time profile setup. Most methods forward their arguments
 * to LoginRepository and return what it returns, leaving the caller to observe the result.
 * saveUserInfo is the only method with its own flow, and it reports through state. It posts
 * Loading, makes sure the avatar is an uploaded photo id, then saves the profile and refreshes
 * user info. It finishes by posting Success or Fail.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.network.UserNet
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.b.repository.LoginRepository
import com.valbetor.shanxian.b.repository.UploadRepository
import com.valbetor.shanxian.model.RegParams
import com.valbetor.shanxian.model.SaveUserInfoParams
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.MediaUploadParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LoginVM @Inject constructor(
    private val repository: LoginRepository,
    private val uploadRepository: UploadRepository,
) : ViewModel() {

    fun sendSms(tel: String, type: Int) = repository.sendSms(tel, type)

    /**
     * device and source default to empty strings, so callers can pass just the union id.
     */
    fun loginByWechat(
        unionId: String,
        device: String = "",
        source: String = "",
    ) = repository.loginByWechat(unionId, device, source)

    fun loginByPhoneNumber(
        token: String,
        device: String,
        source: String
    ) = repository.loginByPhoneNumber(token, device, source)

    /**
     * Only saveUserInfo writes this. It uses postValue because it runs on an IO thread, so a quick
     * run of posts can collapse and the observer may see only the last value.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun saveUserInfo(params: SaveUserInfoParams) {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        _state.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            var avatarId = ""
            val headerImg = params.avatar
            // a numeric avatar is already an uploaded photo id; anything else is uploaded first
            if (headerImg.isNullOrEmpty() || !headerImg.matches(Regex("-?\\d+(\\.\\d+)?"))) {
                val uploadResult =
                    uploadRepository.uploadPic(
                        MediaUploadParams(
                            path = headerImg ?: "",
                            source = 3,
                            type = 0,
                            isCompress = false
                        )
                    )
                // If uploadPic returns null, avatarId stays empty and the check below ends the
                // save with Fail.
                uploadResult?.let {
                    // params.avatar is overwritten with the photo id, or an empty string when
                    // there is none, so the saved profile carries the id rather than the local
                    // path.
                    params.avatar = it.photoId?.toString() ?: ""
                    // This intermediate Success carries only the avatar id and comes before the
                    // final save result.
                    if (params.avatar!!.isNotEmpty()) _state.postValue(Success(params.avatar))
                    avatarId = params.avatar!!
                }
            } else {
                avatarId = headerImg
            }
            // An empty id stops here, so repository.saveUserInfo is never called.
            if (avatarId.isEmpty()) {
                _state.postValue(Fail("头像上传失败"))
                return@launch
            }
            val resultObj = repository.saveUserInfo(params)
            // Runs after every save attempt, whether or not the response code is 200.
            UserNet.queryUserInfo()
            // Only the CODE_200 code counts as success. Any other code posts the server message as
            // Fail.
            if (resultObj.code == ServerDataStatus.CODE_200.code) {
                _state.postValue(Success(resultObj.data))
            } else {
                _state.postValue(Fail(resultObj.msg))
            }
        }
    }

    /**
     * Every phone login is sent with the fixed type "b".
     */
    fun login(tel: String, code: String, device: String = "", source: String = ""): LiveData<BaseModel<UserBean>> {
        return repository.loginByPhone(tel = tel, code = code, device = device, source = source, type = "b")
    }

    /**
     * Unlike sendSms, this sends only the number and returns the response as LiveData.
     */
    fun sendSMS(tel: String): LiveData<BaseModel<Any>> {
        return repository.sendSMS(tel)
    }

    fun registerByWechatPhone(params: RegParams): LiveData<BaseModel<UserBean>> {
        return repository.registerByWechatPhone(params)
    }

}

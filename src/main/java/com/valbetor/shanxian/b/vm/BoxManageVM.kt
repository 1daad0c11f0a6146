/*
 * Manages rooms: it supplies paged room lists to the shared base class and runs add and edit flows
 * that first resolve the room photo, then save the room. Both flows report through one State
 * LiveData from the IO dispatcher, going from Loading to a Success with the photo URL, then to a
 * final Success with server data or a Fail. Delete and detail lookups skip that state and return
 * the repository result directly.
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
import com.valbetor.shanxian.b.repository.BoxManageRepository
import com.valbetor.shanxian.b.repository.UploadRepository
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.BoxItemBean
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BoxManageVM @Inject constructor(
    private val repository: BoxManageRepository,
    private val uploadRepository: UploadRepository
) : BaseViewModel<BoxItemBean, Int>() {

    fun addRoom(
        roomName: String,
        roomNumber: String,
        openStatus: Int,
        photo: String,
        playId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(Loading)

            var photoBean: PicUploadBean? = null
            // A numeric string counts as an existing photo id and is not uploaded, so "1024"
            // becomes photoId 1024, while any other value goes through uploadPic with source 1.
            if (photo.isNotEmpty() && photo.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                photoBean = PicUploadBean(photoId = photo.toLongOrNull())
            } else {
                photoBean =
                    uploadRepository.uploadPic(MediaUploadParams(photo, source = 1))
            }
            // A photo without a URL ends the flow here, before the room is saved, so no room is
            // created with a missing image.
            if (photoBean?.getUrl().isNullOrEmpty()) {
                _state.postValue(Fail("图片上传失败"))
                return@launch
            }
            val photoId = photoBean?.photoId.toString()
            // postValue only delivers the latest value once the main thread runs, so an observer
            // can miss this URL Success if the save result comes soon after.
            _state.postValue(Success(photoBean?.getUrl()))
            val result = repository.addRoom(roomName, roomNumber, openStatus, photoId, playId)
            if (result.code == ServerDataStatus.CODE_200.code) {
                _state.postValue(Success(result.data))
            } else {
                _state.postValue(Fail(result.msg))
            }
        }
    }

    fun modifyRoom(
        id: String,
        roomName: String,
        roomNumber: String,
        openStatus: Int,
        photo: String,
        playId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Checked before Loading is posted, so an empty id gives a Fail with no Loading before
            // it.
            if (id.isEmpty()) {
                _state.postValue(Fail("无效的包厢ID"))
                return@launch
            }
            _state.postValue(Loading)
            // A value starting with http is kept as the current URL, and anything else is uploaded
            // first.
            val photoBean =
                if (photo.startsWith("http")) PicUploadBean(photoUrl = photo) else uploadRepository.uploadPic(
                    MediaUploadParams(photo, source = 1)
                )
            if (photoBean?.getUrl().isNullOrEmpty()) {
                _state.postValue(Fail("图片上传失败"))
                return@launch
            }
            _state.postValue(Success(photoBean?.getUrl()))
            // Unlike addRoom, the edit call sends the photo URL, not a photo id, and the emptiness
            // check above means it is non-null here.
            val result =
                repository.modifyRoom(
                    id,
                    roomName,
                    roomNumber,
                    openStatus,
                    photoBean!!.getUrl()!!,
                    playId
                )
            if (result.code == ServerDataStatus.CODE_200.code) {
                _state.postValue(Success(result.data))
            } else {
                _state.postValue(Fail(result.msg))
            }

        }

    }

    fun delRoomInfo(roomId:String) = repository.delRoom(roomId)



    fun getRoomInfo(roomId:String) = repository.getRoomInfo(roomId)


    override fun getData(page: Int): LiveData<BaseModel<Page<BoxItemBean>>> {
        return repository.getRoomList(page)
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state
}

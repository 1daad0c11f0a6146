/*
 * Runs report submission: it checks the parameters, uploads one proof picture, writes the returned
 * photo id into the parameters, then submits the report. The outcome is exposed only through
 * state. A validation failure posts a Fail at once. Otherwise the flow posts Loading, then either
 * Success or a Fail carrying the upload error or the server message.
 */
package com.valbetor.common.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valbetor.common.repository.SxReportRepository
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.network.request
import com.valbetor.network.FileNet
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.ReportBean
import com.valbetor.shanxian.model.ReportParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.MediaUploadParams

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SxReportVM @Inject constructor(
    private val repository: SxReportRepository
) : ViewModel() {

    /**
     * Every update uses postValue, so it can be set from the IO coroutine as well as from the
     * caller's thread.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    fun getReportTitles(): LiveData<BaseModel<List<ReportBean>>> {
        return repository.getReportTitles()
    }

    fun submitReport(params: ReportParams) {
        // A negative report type is rejected before any upload starts.
        if (params.reportType < 0) {
            _state.postValue(Fail("举报类型错误"))
            return
        }

        // Without a local picture path there is nothing to upload, so the submission stops here.
        if (params.picLocalPath.isNullOrEmpty()) {
            _state.postValue(Fail("请上传凭证"))
            return
        }

        // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO){
            _state.postValue(Loading)
            // 1. 上传图片
            val pic = request {
                // The result is nullable. If it is null, or has no photoId, params.photos is left
                // unchanged.
                FileNet.picUploadWithoutAudit(
                    MediaUploadParams(
                        params.picLocalPath,
                        MediaUploadParams.ImageSource.REPORT.code
                    )
                )
            }

            // 拿到图片id后，构建上传参数
            pic?.let {p ->
                p.photoId?.let {
                    // This replaces photos with a single string id. For example, a photoId of 42
                    // gives ["42"].
                    params.photos = listOf(it.toString())
                }
            }

            when {
                params.photos.isNullOrEmpty() -> {
                    // This is reached when the upload produced no usable id and photos was null or
                    // empty.
                    _state.postValue(Fail("图片上传失败"))
                }
                else -> {
                    // 2. 提交举报
                    val res = repository.report(params)
                    // Only CODE_200 counts as success. Any other code posts the server's msg as
                    // the failure text.
                    if (res.code == ServerDataStatus.CODE_200.code){
                        _state.postValue(Success(0, "SUCCESS"))
                    }else{
                        _state.postValue(Fail(res.msg))
                    }
                }
            }

        }
    }
}

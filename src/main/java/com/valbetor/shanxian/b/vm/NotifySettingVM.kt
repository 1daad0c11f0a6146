package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.NotifySettingRepository
import com.valbetor.shanxian.model.StoreSettingModifyParams
import javax.inject.Inject

class NotifySettingVM @Inject constructor(private val repository: NotifySettingRepository) :
    ViewModel() {
    fun queryNoticeSetInfo() = repository.queryNoticeSetInfo()

    fun modifyNoticeSetInfo(params: StoreSettingModifyParams) =
        repository.modifyNoticeSetInfo(params)
}

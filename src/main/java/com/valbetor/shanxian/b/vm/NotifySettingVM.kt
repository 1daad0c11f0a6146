/*
 * Hilt view model that forwards reads and updates of notification settings to
 * NotifySettingRepository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.NotifySettingRepository
import com.valbetor.shanxian.model.StoreSettingModifyParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotifySettingVM @Inject constructor(private val repository: NotifySettingRepository) :
    ViewModel() {
    fun queryNoticeSetInfo() = repository.queryNoticeSetInfo()

    /**
     * Takes the shared store-setting params type and passes it through unchanged.
     */
    fun modifyNoticeSetInfo(params: StoreSettingModifyParams) =
        repository.modifyNoticeSetInfo(params)
}

/*
 * Supplies pages of system notifications to a paging base view model, turning the untyped
 * parameter into a page number and requesting 20 items for the city code of the cached location.
 */
package com.valbetor.shanxian.im.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.im.repository.IMRepository
import com.valbetor.shanxian.model.SysNotifyListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SxNotifyVM @Inject constructor(private val repository: IMRepository) : BaseViewModel<SysNotifyListBean, Any>() {

    override fun getData(params: Any): LiveData<BaseModel<Page<SysNotifyListBean>>> {
        // A non-Number parameter throws ClassCastException, and fractions are truncated, so 2.7
        // requests page 2.
        return getData((params as Number).toInt())
    }

    protected fun getData(page: Int): LiveData<BaseModel<Page<SysNotifyListBean>>> {
        return repository.getSysNotify(page, 20, Provider.getCacheLocation().cityCode)
    }
}

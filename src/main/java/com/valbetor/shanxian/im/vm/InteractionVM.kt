/*
 * Supplies pages of interaction messages to a paging base view model, routing the untyped page
 * parameter through an Int overload to the repository with a fixed page size of 20.
 */
package com.valbetor.shanxian.im.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.im.repository.IMRepository
import com.valbetor.shanxian.model.MsgInteractionBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InteractionVM @Inject constructor(private val repository: IMRepository) : BaseViewModel<MsgInteractionBean, Any>() {

    /**
     * Read on every page request, so it must be set before loading for the filter to apply to
     * later pages.
     */
    var msgType: Int? = null

    override fun getData(params: Any): LiveData<BaseModel<Page<MsgInteractionBean>>> {
        return getData((params as Number).toInt())
    }

    protected fun getData(page: Int): LiveData<BaseModel<Page<MsgInteractionBean>>> {
        return repository.getInteractionList(page, 20, msgType)
    }
}

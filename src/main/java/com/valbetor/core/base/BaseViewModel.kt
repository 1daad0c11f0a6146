/*
 * A paged-list ViewModel: getListData pushes a page key into pageLiveData, and dataLiveData
 * switches to the LiveData that the subclass's getData returns for the latest key, dropping the
 * previous source.
 */
package com.valbetor.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

abstract class BaseViewModel<T, K : Any> : ViewModel() {
    private val pageLiveData = MutableLiveData<K>()
    protected abstract fun getData(page: K): LiveData<BaseModel<Page<T>>>
    val dataLiveData: LiveData<BaseModel<Page<T>>> = Transformations.switchMap(this.pageLiveData) { page ->
        this.getData(page)
    }

    fun getListData(page: K) {
        // setValue is used, so this must be called on the main thread.
        pageLiveData.value = page
    }
}

/*
 * Exposes script-related repository calls to the UI as LiveData, with two list sources: the
 * getData override returns the shop play list query for the given params, while the library list
 * is driven by pushing params into libPageLiveData, which switchMap turns into a repository query.
 * Delete and DM-binding calls run on the IO dispatcher inside viewModelScope and return nothing to
 * the caller. The remaining methods hand back the repository's LiveData unchanged.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.b.repository.ScriptRepository
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.DMBean
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScriptVM @Inject constructor(private val repository: ScriptRepository) :
    BaseViewModel<ScriptBean, ScriptParams>() {

    private val libPageLiveData = MutableLiveData<ScriptParams>()

    /**
     * Each new value in libPageLiveData runs the query again and detaches the previous query's
     * source. Nothing is emitted until getLibList has been called and an observer is active.
     */
    val libDataLiveData: LiveData<BaseModel<Page<ScriptBean>>> = Transformations.switchMap(this.libPageLiveData) { page ->
        repository.queryPlayListByPage(page)
    }

    override fun getData(page: ScriptParams): LiveData<BaseModel<Page<ScriptBean>>> {
        return repository.queryShopPlayListByPage(page)
    }

    /**
     * setValue must be called on the main thread, and each call runs the switchMap lambda again.
     */
    fun getLibList(page: ScriptParams) = libPageLiveData.setValue(page)

    fun queryShopPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> =
        repository.queryShopPlayTags()

    fun queryPlayTags(): LiveData<BaseModel<ArrayList<ScriptTagBean>>> =
        repository.queryPlayTags()

    fun queryShopPlayDM(playId: String): LiveData<BaseModel<ArrayList<DMBean>>> =
        repository.queryShopPlayDM(playId)

    fun saveShopPlaySetInfo(params: BindShopPlayParams): LiveData<BaseModel<Any>> =
        repository.saveShopPlaySetInfo(params)

    /**
     * This runs without an observer, so callers get no result or error signal. The work is
     * cancelled if the ViewModel is cleared first.
     */
    fun delShopPlayRef(shopPlayId: String) {
        viewModelScope.launch(Dispatchers.IO) { repository.delShopPlayRef(shopPlayId) }
    }

    fun bindShopPlayRef(params: BindShopPlayParams): LiveData<BaseModel<Any>> =
        repository.bindShopPlayRef(params)

    /**
     * Like delShopPlayRef, this returns nothing to the caller and its outcome is not surfaced.
     */
    fun bindShopPlayDM(shopPlayId: String, staffIdArr: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) { repository.bindShopPlayDM(shopPlayId, staffIdArr) }
    }
}

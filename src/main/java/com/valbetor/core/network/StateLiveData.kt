/*
 * A MutableLiveData of BaseModel values, which BaseRepository.request posts its results into.
 */
package com.valbetor.core.network

import androidx.lifecycle.MutableLiveData
import com.valbetor.shanxian.model.base.BaseModel

class StateLiveData<T> : MutableLiveData<BaseModel<T>>()

/*
 * Hilt view model that forwards home-info and open-process queries to PersonalRepository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.PersonalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PersonalVM @Inject constructor(private val repository: PersonalRepository) : ViewModel() {

    fun queryHomeInfo() = repository.queryHomeInfo()

    /**
     * source defaults to 1 when the caller leaves it out.
     */
    fun queryOpenProcess(shopId: String, source: Int = 1) = repository.queryOpenProcess(shopId, source)

}

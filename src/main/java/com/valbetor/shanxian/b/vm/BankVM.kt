/*
 * Thin view model over BankRepository that looks up banks and their branches.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.BankRepository
import com.valbetor.shanxian.model.BankListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BankVM @Inject constructor(private val repository:BankRepository) :
    ViewModel() {

    fun queryBankList() = repository.queryBankList()


    /**
     * Starts empty and nothing in this class fills it, so callers own its contents for as long as
     * the view model lives.
     */
    val allBankList = arrayListOf<BankListBean>()

    fun queryBankBranch(data:String) = repository.queryBankBranch(data)
}

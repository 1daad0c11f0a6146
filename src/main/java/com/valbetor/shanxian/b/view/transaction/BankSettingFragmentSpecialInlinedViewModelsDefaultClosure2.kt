/*
 * Function that resolves a ViewModelStore lazily: each call asks the producer for an owner and
 * returns that owner's store.
 */
package com.valbetor.shanxian.b.view.transaction

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BankSettingFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

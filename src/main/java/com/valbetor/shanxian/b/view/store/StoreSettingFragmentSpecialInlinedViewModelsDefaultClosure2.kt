/*
 * Turns a function that supplies a ViewModelStoreOwner into one that supplies its ViewModelStore,
 * asking the supplier again on each invoke.
 */
package com.valbetor.shanxian.b.view.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreSettingFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

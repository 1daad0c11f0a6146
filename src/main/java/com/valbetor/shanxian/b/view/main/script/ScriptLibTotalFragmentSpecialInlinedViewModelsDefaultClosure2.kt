/*
 * Adapts an owner producer into a store producer, calling the producer again on every invoke to
 * read its viewModelStore.
 */
package com.valbetor.shanxian.b.view.main.script

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScriptLibTotalFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

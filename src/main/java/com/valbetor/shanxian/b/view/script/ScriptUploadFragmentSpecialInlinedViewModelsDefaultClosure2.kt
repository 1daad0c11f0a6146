/*
 * On each call, invokes the owner producer and returns that owner's viewModelStore, so the owner
 * is resolved lazily.
 */
package com.valbetor.shanxian.b.view.script

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScriptUploadFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

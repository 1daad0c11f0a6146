/*
 * Each call runs the owner producer and returns that owner's ViewModelStore, so the owner is only
 * resolved when needed.
 */
package com.valbetor.common.ui.script

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SxScriptDetailFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStoreOwner = ownerProducer()
        return viewModelStoreOwner.viewModelStore
    }
}

/*
 * Produces a ViewModelStore by calling the owner producer and reading that owner's store.
 */
package com.valbetor.common.ui.organize

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SxFragmentOrganizeDetailSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    /**
     * The owner is resolved again on every call, not captured once.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

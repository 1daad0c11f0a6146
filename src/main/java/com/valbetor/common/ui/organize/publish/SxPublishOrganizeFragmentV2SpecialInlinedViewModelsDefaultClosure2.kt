/*
 * Function object that calls the owner producer on every invocation and returns that owner's
 * ViewModelStore, so the owner is looked up only when the store is needed.
 */
package com.valbetor.common.ui.organize.publish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SxPublishOrganizeFragmentV2SpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

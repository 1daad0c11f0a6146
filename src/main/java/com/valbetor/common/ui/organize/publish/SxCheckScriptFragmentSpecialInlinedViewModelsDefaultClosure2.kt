/*
 * Gets a view-model store by calling the owner producer on each request and casting what it
 * returns.
 */
package com.valbetor.common.ui.organize.publish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SxCheckScriptFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // A producer result that is not a ViewModelStoreOwner makes this cast throw.
        return ownerProducer.invoke().let { (it as ViewModelStoreOwner).viewModelStore }
    }

}

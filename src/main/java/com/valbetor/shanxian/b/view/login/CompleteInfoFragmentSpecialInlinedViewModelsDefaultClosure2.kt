/*
 * Function object that calls ownerProducer and returns that owner's ViewModelStore.
 */
package com.valbetor.shanxian.b.view.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CompleteInfoFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The cast throws a ClassCastException if ownerProducer returns something that is not a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}

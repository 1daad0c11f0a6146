/*
 * Gets a view model store lazily: each call runs the owner producer and casts the result to
 * ViewModelStoreOwner, which throws ClassCastException if the result is any other type.
 */
package com.valbetor.shanxian.b.view.main.personal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PersonalFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}

/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, so the
 * owner is resolved lazily.
 */
package com.valbetor.shanxian.b.view.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoginFragmentSpecialInlinedViewModelsDefaultClosure2(
	private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerProducer().viewModelStore
	}
}

/*
 * Zero-argument function that calls ownerProducer on each invoke and returns that owner's
 * viewModelStore, so the owner is found only when needed.
 */
package com.valbetor.shanxian.b.view.main.script

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScriptLibStoreFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

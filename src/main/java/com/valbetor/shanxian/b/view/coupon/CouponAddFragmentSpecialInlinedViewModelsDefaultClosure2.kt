/*
 * Turns a ViewModelStoreOwner producer into a ViewModelStore producer, calling the owner producer
 * again on each invoke.
 */
package com.valbetor.shanxian.b.view.coupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CouponAddFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

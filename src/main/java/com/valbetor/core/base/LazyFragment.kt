/*
 * Defers setup to the first onResume at which the fragment is not hidden. The loaded flag is
 * cleared in onDestroyView, so a recreated view runs onLazyInit again.
 */
package com.valbetor.core.base

import androidx.viewbinding.ViewBinding

abstract class LazyFragment<VB : ViewBinding> : BaseFragment<VB>() {
    private var _isLoaded = false
    val isLoaded: Boolean get() = _isLoaded

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            try {
                // An exception is only printed, and the flag is still set below, so a failed init
                // is not retried until the view is destroyed.
                onLazyInit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            _isLoaded = true
        }
    }


    /**
     * Overridden as a no-op; subclasses put their setup in onLazyInit.
     */
    override fun onInitView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _isLoaded = false
    }

    /**
     * onResume && !isHidden的时候会触发此方法
     */
    abstract fun onLazyInit()
}

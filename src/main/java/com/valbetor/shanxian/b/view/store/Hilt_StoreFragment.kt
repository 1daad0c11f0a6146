/*
 * Supplies StoreFragment with Hilt wiring on top of BaseListFragment. On attach it creates a
 * context wrapper tied to this fragment, then injects fields once through the fragment component,
 * which componentManager builds on first request and keeps. getContext and the layout inflater
 * both use that wrapper, so list code and inflated views share one component.
 */
package com.valbetor.shanxian.b.view.store

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.valbetor.core.base.BaseListFragment
import com.valbetor.shanxian.b.databinding.FragmentStoreBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of the @AndroidEntryPoint StoreFragment, in the form hilt-compiler generates.
 */
abstract class Hilt_StoreFragment : BaseListFragment<FragmentStoreBinding>(), GeneratedComponentManagerHolder {
    /**
     * Made from the host context on first need and reused by later attaches.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Holds when no wrapper exists yet or the cached one resolves to this same activity; a
        // reattach to a new activity throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Detached with the fix on, this returns null like the base; with the fix disabled the
        // cached wrapper still comes back.
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Rewrapping the inflater's context lets inflated views reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun createComponentManager() = FragmentComponentManager(this)

    override fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            // Rechecked under the lock so two threads cannot both build a manager; the volatile
            // field lets the outer check observe a complete one.
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = createComponentManager()
            }
        }
        return componentManager!!
    }

    protected open fun inject() {
        // Raised before the call, so the later of two onAttach overloads skips injection; the
        // component must implement StoreFragment_GeneratedInjector, and unsafeCast treats this as
        // that subclass.
        if (!injected) {
            injected = true
            (generatedComponent() as StoreFragment_GeneratedInjector).injectStoreFragment(UnsafeCasts.unsafeCast(this))
        }
    }

    /**
     * ViewModels with injected constructors come from Hilt's factory and all others from the base
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}

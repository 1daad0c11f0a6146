/*
 * Creates a fragment's view binding on the first property read by calling the binding class's
 * bind(View) on the fragment's view. It caches the binding and clears it when the view lifecycle
 * is destroyed, so a recreated view gets a fresh binding.
 */
package com.valbetor.core.expand

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (binding == null) {
            // Calls the generated static bind(View) of the binding class
            val method = clazz.getMethod("bind", View::class.java)
            // requireView() throws when there is no view, so read the property only between
            // onCreateView and onDestroyView.
            binding = method.invoke(null, thisRef.requireView()) as VB
            // The observer is added only when a binding is made, so there is one per view
            // lifecycle.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                }
            })
        }
        return binding!!
    }

}

/*
 * Creates generated ViewBinding classes by calling their static bind or inflate methods through
 * reflection on the reified type. The Activity and Dialog inflate lazies also set the content view
 * on first access, while the bindInclude variants bind views that already exist.
 */
package com.valbetor.core.expand

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

/**
 * 绑定Activity内容布局的第一个子View
 */
inline fun <reified VB : ViewBinding> Activity.bindInclude(): Lazy<VB> = lazy {
    // Child 0 of android.R.id.content is the layout set by setContentView, so access this only
    // after that call.
    val method = VB::class.java.getMethod("bind", View::class.java)
    method.invoke(null, findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as VB
}

/**
 * 绑定Fragment的根View
 */
inline fun <reified VB : ViewBinding> Fragment.bindInclude(): Lazy<VB> = lazy {
    val method = VB::class.java.getMethod("bind", View::class.java)
    // The fragment's view is null before onCreateView returns and after it is destroyed.
    method.invoke(null, view) as VB
}

inline fun <reified VB : ViewBinding> Activity.inflate(): Lazy<VB> = lazy {
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    // The null receiver works because generated inflate is static; first access installs the root
    // as the content view.
    val bd = method.invoke(null, layoutInflater) as ViewBinding
    setContentView(bd.root)
    bd as VB
}

inline fun <reified VB : ViewBinding> Dialog.inflate(): Lazy<VB> = lazy {
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    val bd = method.invoke(null, layoutInflater) as ViewBinding
    setContentView(bd.root)
    bd as VB
}

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB {
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return method.invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> Fragment.bindView(): FragmentBindingDelegate<VB> =
    FragmentBindingDelegate(VB::class.java)

/**
 * 在Fragment的View销毁时回调
 */
fun Fragment.doOnDestroyView(block: () -> Unit) {
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        // This fires when the fragment's view is destroyed, not the fragment; viewLifecycleOwner
        // must already exist when this is called.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView() {
            block.invoke()
        }
    })
}

inline fun <reified VB : ViewBinding> newBindingViewHolder(parent: ViewGroup): BindViewHolder<VB> {
    val method = VB::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
    )
    val bd = method.invoke(
        null, LayoutInflater.from(parent.context), parent, false
    ) as ViewBinding
    return BindViewHolder(bd as VB)
}

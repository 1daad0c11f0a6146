/*
 * Base fragment that inflates its ViewBinding by reflection, stacks it under a shared
 * loading/error/empty overlay and routes the ILce calls to that overlay. onCreateView builds a
 * FrameLayout holding the binding root and the layout_lce views, then wires a DefaultLceImpl to
 * them. onActivityCreated then runs onInitView, setClick and onInitData in that order, or shows
 * the error view if the binding is missing or those hooks throw. navForResult and setDataStatus
 * tie LiveData to the fragment lifecycle: the first delivers a result from a navigated destination
 * to onFragmentResult, and the second maps a Result onto the overlay states.
 */
package com.valbetor.core.base

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.valbetor.core.R
import com.valbetor.core.base.lce.DefaultLceImpl
import com.valbetor.core.base.lce.ILce
import com.valbetor.core.expand.AndroidPair
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.Objects

/**
 * Fragment 基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), ILce, BaseInit,
    View.OnClickListener {

    /**
     * Unpacks the pair as (request code, result bundle) for onFragmentResult; this one instance is
     * shared by every navForResult call.
     */
    private val resultObserver = Observer<AndroidPair<Int, Bundle>> {
        onFragmentResult(it.first, it.second)
    }
    /**
     * Set in onCreateView(View) and null until then, so the ILce methods below do nothing before
     * the view exists.
     */
    private var defaultLce: ILce? = null
    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _viewBinding: VB? = null
    private var loading: ProgressBar? = null
    private var loadErrorView: RelativeLayout? = null
    private var noContentView: RelativeLayout? = null
    private var badNetworkView: RelativeLayout? = null

    /**
     * Renames the JVM getter so it doesn't clash with getViewBinding() below; it throws if read
     * before the view is created or after it is destroyed.
     */
    @get:JvmName("viewBindingValue")
    val viewBinding: VB
        get() = _viewBinding!!

    fun getViewBinding(): VB = viewBinding

    // Inflates the ViewBinding type argument through its static inflate(LayoutInflater, ViewGroup, boolean)
    @Suppress("UNCHECKED_CAST")
    private fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Reuses an existing binding, so inflation happens at most once per view lifetime.
        if (_viewBinding == null) {
            try {
                // the ViewBinding type argument of the nearest superclass that has one (Hilt_* bases and generic bases sit in between)
                var superclass: Class<*> = javaClass
                var type: ParameterizedType? = null
                // Walks up from the runtime class until a superclass's generic declaration names a
                // ViewBinding type; for class A : BaseFragment<ABinding>() the first step already
                // matches. If no class matches, the walk reaches the top of the hierarchy and
                // throws, which is caught below.
                while (type == null) {
                    type = (superclass.genericSuperclass as? ParameterizedType)?.takeIf { t -> t.actualTypeArguments.any { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } }
                    superclass = superclass.superclass
                }
                val clazz = type.actualTypeArguments.first {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<VB>
                val method: Method = clazz.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                // The inflate call is static, so the receiver is null; attachToRoot is false
                // because onCreateView adds the root to its own FrameLayout.
                _viewBinding = method.invoke(null, inflater, container, false) as VB
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: Exception) {
                // Every failure is only printed and leaves the binding null, so onActivityCreated
                // shows the error view.
                e.printStackTrace()
            }
        }
        val root = _viewBinding?.root
        return root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This FrameLayout is the fragment's real root and carries the colour from
        // setBackgroundColor().
        val layout = FrameLayout(requireContext())
        layout.setBackgroundColor(setBackgroundColor())

        val inflate = View.inflate(context, R.layout.layout_lce, null)
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content.
        inflate.layoutParams = FrameLayout.LayoutParams(-1, -1)
        val contentView = getContentView(inflater, container)
        contentView?.let {
            layout.addView(it)
        }
        // Added after the content so the overlay draws on top of it.
        layout.addView(inflate)

        // Must run before any ILce call, since it creates defaultLce.
        onCreateView(inflate)
        return layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null binding here means getContentView failed.
        if (_viewBinding != null) {
            // Any exception from the subclass setup hooks becomes the error view instead of a
            // crash.
            try {
                onInitView()
                setClick()
                onInitData()
            } catch (e: Exception) {
                e.printStackTrace()
                showLoadErrView("页面加载异常")
            }
        } else {
            Log.e("aiya", "fragment load error", Throwable("FRAGMENT LOAD ERROR..."))
            showLoadErrView("页面加载异常")
        }
    }

    private fun onCreateView(inflate: View): View {
        loading = inflate.findViewById(R.id.loading)
        noContentView = inflate.findViewById(R.id.noContentView)
        badNetworkView = inflate.findViewById(R.id.badNetworkView)
        loadErrorView = inflate.findViewById(R.id.loadErrorView)
        // loading, badNetworkView and loadErrorView must exist in layout_lce, otherwise these
        // checks throw NullPointerException; noContentView may be null.
        val loadingView = Objects.requireNonNull(loading, "loading is null")
        val badNetwork = Objects.requireNonNull(badNetworkView, "badNetworkView is null")
        defaultLce = DefaultLceImpl(
            loadingView,
            Objects.requireNonNull(loadErrorView, "loadErrorView is null"),
            badNetwork,
            noContentView
        )
        return inflate
    }

    protected open fun setBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun startLoading() {
        defaultLce?.startLoading()
    }

    override fun finishLoading() {
        defaultLce?.finishLoading()
    }

    override fun showLoadErrView(tip: String) {
        defaultLce?.showLoadErrView(tip)
    }

    override fun showBadNetworkView(tip: String, block: (View) -> Unit) {
        defaultLce?.showBadNetworkView(tip, block)
    }

    override fun showNoContentView(tip: String, icon: Int): View {
        // Falls back to the fragment's root view when the overlay hasn't been created.
        return defaultLce?.showNoContentView(tip, icon) ?: requireView()
    }

    override fun onClick(v: View) {}

    override fun onDestroyView() {
        // Drops the binding so it doesn't outlive the view; viewBinding throws from here on.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onInitData() {}

    protected fun navForResult(
        destination: Int,
        requestCode: Int,
        bundle: Bundle? = null
    ) {
        // Records the current destination id (0 if there is none), the request code and the
        // caller's bundle; these go to the destination as its arguments.
        val args = FragmentResultArgs(
            Navigation.findNavController(requireView()).currentDestination?.id ?: 0,
            requestCode
        ).setBusinessArgs(bundle)

        val currentBackStackEntry =
            Navigation.findNavController(requireView()).currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        var result = if (currentBackStackEntry != null && savedStateHandle != null) {
            // The result channel is a LiveData in the current entry's SavedStateHandle, keyed by
            // the request code as text; requestCode 7 uses key "7", and whatever is set under that
            // key reaches resultObserver.
            val liveData =
                savedStateHandle.getLiveData<AndroidPair<Int, Bundle>>(args?.requestCode.toString())
            liveData
        } else null

        Navigation.findNavController(requireView())
            .navigate(
                destination, args?.toBundle(), NavOptions.Builder()
                    .setEnterAnim(R.anim.common_slide_in_right)
                    .setExitAnim(R.anim.common_slide_out_left)
                    .setPopEnterAnim(R.anim.common_slide_in_left)
                    .setPopExitAnim(R.anim.common_slide_out_right)
                    .build()
            )
        // Observed with this fragment as owner, so the result arrives only while the fragment is
        // at least started, that is, after it comes back from the destination.
        result?.observe(this, resultObserver)
    }

    protected open fun onFragmentResult(requestCode: Int, data: Bundle) {
    }

    protected open fun isHaveHeadMargin() = true

    fun <T> setDataStatus(
        dataLiveData: LiveData<Result<T>>,
        onBadNetwork: () -> Unit = {},
        onDataStatus: (T) -> Unit
    ) {
        // Success with a non-null value hides the loading view and hands the value on. Success
        // with null shows the error view. Failure shows the bad-network view, whose retry reruns
        // onInitData, and then calls onBadNetwork.
        dataLiveData.observe(this) {
            val body = it.getOrNull()
            if (it.isSuccess) {
                val data = if (it.isFailure) null else body
                if (data != null) {
                    finishLoading()
                    onDataStatus(data)
                } else showLoadErrView()
            } else {
                showBadNetworkView { onInitData() }
                onBadNetwork()
            }
        }
    }

    open fun setClick(vararg view: View?) {
        view.forEach {
            // Each view gets its own timestamp, which starts at 0, so the first click always
            // passes.
            var lastClick = 0L
            it?.setOnClickListener { v ->
                // Ignore clicks within 500 ms of the previous one
                val time = System.currentTimeMillis() - lastClick
                // This is updated even for ignored clicks, so taps 400 ms apart keep being dropped
                // after the first one.
                lastClick = System.currentTimeMillis()
                if (time < 500) return@setOnClickListener
                onClick(v)
            }
        }
    }
}

/*
 * Base activity that sets a transparent light status bar, portrait orientation and no title, then
 * runs the subclass hooks onInitView, onInitData and setClick in that order. Setting a content
 * view overlays a loading, error and empty layout whose views back a DefaultLceImpl, and the ILce
 * methods forward to it. setDataStatus ties a LiveData of Result to those views. setClick adds a
 * per-view filter that drops repeated taps before onClick.
 */
package com.valbetor.core.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.base.lce.DefaultLceImpl
import com.valbetor.core.base.lce.ILce
import com.valbetor.core.widget.progress.LProgressDialog

abstract class BaseActivity: AppCompatActivity(), ILce, BaseInit, View.OnClickListener {

    private lateinit var loading:ProgressBar
    private lateinit var loadErrView:View
    private lateinit var badNetView:View
    private lateinit var noContentView:View

    private var defaultLce: ILce? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setNavBarLightMode(this, true)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()

        super.onCreate(savedInstanceState)
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        onInitView()
        onInitData()
        setClick()
        //设置屏幕刷新率
        val modes = if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.R) windowManager.defaultDisplay.supportedModes else display?.supportedModes
        // Despite the name, modes are sorted ascending and the first one above 61 Hz wins, so
        // modes of 60, 90 and 120 Hz yield 90 Hz. With no mode above 61 Hz, the window keeps its
        // default mode.
        var highestRefreshRateMode: Display.Mode? = null
        modes?.let { modes ->
            modes.sortBy {
                it.refreshRate
            }
            for (mode in modes) {
                if (highestRefreshRateMode == null) {
                    if (mode.refreshRate > 61f) {
                        highestRefreshRateMode = mode
                    }
                }
            }
        }
        highestRefreshRateMode?.let {
            window.attributes.preferredDisplayModeId = it.modeId
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        //初始化加载，错误提示视图
        setupViews()
    }

    protected open fun setupViews(){
        val lceLayout = View.inflate(this, R.layout.layout_lce, null)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The overlay starts 70dp below the content top when the configuration orientation equals
        // the portrait constant, otherwise 55dp.
        params.setMargins(0,
            SizeUtils.dp2px(if (resources.configuration.orientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) 70f else 55f),
            0, 0)
        addContentView(lceLayout, params)

        loading=lceLayout.findViewById(R.id.loading)
        loadErrView=lceLayout.findViewById(R.id.loadErrorView)
        badNetView=lceLayout.findViewById(R.id.badNetworkView)
        noContentView=lceLayout.findViewById(R.id.noContentView)
        defaultLce = DefaultLceImpl(loading, loadErrView, badNetView, noContentView)
        // Every newly set content view starts with the loading state finished.
        finishLoading()
    }

    override fun onBackPressed() {
        if (KeyboardUtils.isSoftInputVisible(this))
            KeyboardUtils.hideSoftInput(this)
        else
            super.onBackPressed()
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
        // Before any content view is set there is no defaultLce, so the activity's content root is
        // returned instead.
        return defaultLce?.showNoContentView(tip, icon) ?: findViewById(android.R.id.content)
    }
    override fun onInitData() {}

    override fun onClick(v: View) {}

    override fun onDestroy() {
        // Dismisses the shared progress dialog, passing this class's simple name, if it is still
        // showing when the activity is destroyed.
        if (LProgressDialog.getInstance().isShowing) LProgressDialog.getInstance().dismiss(this.javaClass.simpleName)
        super.onDestroy()
    }

    fun <T> setDataStatus(dataLiveData: LiveData<Result<T>>, onDataStatus: (T) -> Unit){
        dataLiveData.observe(this) {
            if (it.isSuccess){
                val data=it.getOrNull()
                // A success carrying null data is treated as a load error rather than passed to
                // the callback.
                data?.let { data ->
                    finishLoading()
                    onDataStatus(data)
                }?:let {
                    showLoadErrView()
                }
            }else{
                // A failure shows the bad-network view, whose action reruns onInitData to reload.
                showBadNetworkView {
                    onInitData()
                }
            }
        }
    }

    protected open fun setClick(vararg views:View?){
        views.forEach {
            // Each view gets its own lastClick captured by its listener. It updates even on
            // ignored taps, so taps at 0, 300 and 600 ms run onClick only for the first.
            var lastClick=0L
            it?.setOnClickListener { view ->
                val timeD=System.currentTimeMillis()- lastClick
                lastClick=System.currentTimeMillis()
                if (timeD<500) return@setOnClickListener
                onClick(view)
            }
        }
    }
}

/*
 * Hosts an AgentWeb page inside a plain FrameLayout and exposes a JavaScript object named
 * "android". Both the container and the web instance are created lazily on first use. onCreateView
 * loads the subclass's onUrl address, and the resume, pause and destroy callbacks are forwarded to
 * the AgentWeb instance.
 */
package com.valbetor.core.view.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb

/**
 * H5 页面: 子类通过 onUrl() 给出要打开的地址
 */
open class BaseWeb : Fragment() {

    private val webContainer by lazy { FrameLayout(requireContext()) }

    /**
     * requireContext means the first access must happen after the fragment is attached.
     */
    private val web by lazy {
        AgentWeb.with(webContainer).build().also {
            it.addJavascriptInterface("android", AndroidInterface(requireContext(), it))
        }
    }

    fun getAgentWeb(): AgentWeb = web

    /** 页面地址, 为空时由宿主加载 */
    open fun onUrl(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        web.urlLoader.loadUrl(onUrl())
        return webContainer
    }

    override fun onResume() {
        super.onResume()
        web.onResume()
    }

    override fun onPause() {
        web.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        web.destroy()
        super.onDestroy()
    }
}

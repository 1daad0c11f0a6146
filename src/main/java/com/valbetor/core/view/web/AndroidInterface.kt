/*
 * Exposes a JavaScript-callable bridge to pages in an AgentWeb view, holding a context, the
 * AgentWeb instance and a main-looper Handler.
 */
package com.valbetor.core.view.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.just.agentweb.AgentWeb

/**
 *  Description: 创建 h5 交互层
 */
class AndroidInterface(private val context: Context, private val agentWeb: AgentWeb) {

    private val deliver = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun clickAction(id: String, data: Any?) {

    }

}

// Stand-in for the web-page container library used by the app's web pages (BaseWeb, SxWebActivity):
// what AgentWeb.getUrlLoader() returns (callers: getAgentWeb().urlLoader.loadUrl(url)).
package com.just.agentweb;

import android.webkit.WebView;

public final class UrlLoader {
    private final WebView webView;

    UrlLoader(WebView webView) {
        this.webView = webView;
    }

    /** Loads the URL into the AgentWeb's WebView; null or empty URLs are ignored. */
    public void loadUrl(String url) {
        if (url == null || url.isEmpty()) return;
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }
}

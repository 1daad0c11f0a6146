// Stand-in for the web-page container library used by the app's web pages (BaseWeb, SxWebActivity,
// AndroidInterface). It wraps a plain android.webkit.WebView placed in a given ViewGroup:
//   AgentWeb web = AgentWeb.with(container)          // the ViewGroup that will hold the WebView
//           .setWebViewClient(client)                // optional; default keeps links in this WebView
//           .setWebChromeClient(chromeClient)        // optional
//           .build();                                // creates the WebView and adds it, MATCH_PARENT
//   web.addJavascriptInterface("android", new AndroidInterface(ctx, web));
//   web.getUrlLoader().loadUrl(url);
//   web.back();  web.onResume();  web.onPause();  web.destroy();
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {
    private final WebView webView;
    private final UrlLoader urlLoader;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.urlLoader = new UrlLoader(webView);
    }

    /**
     * This stub takes the container here, whereas AgentWeb's own with() takes an Activity or
     * Fragment and gets the parent ViewGroup from setAgentWebParent.
     */
    public static Builder with(ViewGroup container) {
        return new Builder(container);
    }

    public WebView getWebView() {
        return webView;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    /** Exposes obj to the page's JavaScript as window.name (methods marked @JavascriptInterface). */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public AgentWeb addJavascriptInterface(String name, Object obj) {
        webView.addJavascriptInterface(obj, name);
        return this;
    }

    /** Goes back in the page history; false when there is nothing to go back to (let the host close). */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    /** Removes the WebView from its container and releases it. */
    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static final class Builder {
        private final ViewGroup container;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        Builder(ViewGroup container) {
            this.container = container;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb build() {
            WebView webView = new WebView(container.getContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            container.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new AgentWeb(webView);
        }
    }
}

/*
 * Lets the page's resource requests be answered by the app: AppContext.interceptRequest supplies a
 * response when it has one, and otherwise WebViewClient's default handling applies.
 */
package app.webview.handlers

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AppContext
import maker.webview.MkWebview

/**
 * Serves the app's local media to the page.
 */
class MkWebViewClient(@Suppress("UNUSED_PARAMETER") webview: MkWebview) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return AppContext.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
    }
}

package app.webview.handlers

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AppContext
import maker.webview.MkWebview

/**
 * Serves the app's local media to the page and hands links of other schemes (mailto:, tel:,
 * app links) to the system.
 */
class MkWebViewClient(private val webview: MkWebview) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return AppContext.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https" || scheme == "file") return false
        try {
            webview.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}

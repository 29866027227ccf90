/*
 * Lets AppContext answer a web view's resource requests first, and falls back to the default
 * WebViewClient behaviour when it returns null.
 */
package app.actions

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AppContext

class ResourceInterceptClient : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return AppContext.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
    }
}

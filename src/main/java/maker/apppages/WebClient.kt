/*
 * Gives AppContext.interceptRequest the first chance to answer each resource request, and falls
 * back to the default WebViewClient handling when it returns null.
 */
package maker.apppages

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AppContext

class WebClient : WebViewClient(){
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return AppContext.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
    }
}

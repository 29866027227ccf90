package app.webview.handlers

import android.webkit.JavascriptInterface
import app.shell.ThemedActivity
import maker.webview.SimpleWebview

/**
 * Base of every "mkapp" bridge: the activity that hosts the page and the web view it talks to.
 * What all pages share is opening an app page by name.
 */
open class JsBridge(@JvmField val host: ThemedActivity) {
    @get:JvmName("getWebView")
    lateinit var webview: SimpleWebview

    constructor(host: ThemedActivity, webview: SimpleWebview) : this(host) {
        this.webview = webview
    }

    @JavascriptInterface
    fun openPage(page: String, title: String?) {
        host.runOnUiThread(ActionTask(page, this, title))
    }
}

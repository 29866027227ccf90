package app.actions

import android.webkit.JavascriptInterface
import app.shell.ThemedActivity
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * Bridge of the confetti overlay: the page closes it when its animation is over.
 */
class ConfettiBridge(activity: ThemedActivity, webview: SimpleWebview) : JsBridge(activity, webview) {
    @JavascriptInterface
    fun close() {
        host.runOnUiThread {
            PopupHolder.popup?.dismiss()
            PopupHolder.popup = null
        }
    }
}

package app.actions

import android.webkit.JavascriptInterface
import android.widget.PopupWindow
import app.shell.ThemedActivity
import app.util.UiTask
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * The one confetti overlay on screen, and the bridge of the gift popup that leads to it.
 */
object PopupHolder {
    @JvmField
    var popup: PopupWindow? = null

    class GiftBridge(activity: ThemedActivity, webview: SimpleWebview, private val window: PopupWindow) : JsBridge(activity, webview) {
        @JavascriptInterface
        fun close() {
            host.runOnUiThread { window.dismiss() }
        }

        /**
         * Closes the gift popup and celebrates with the confetti overlay.
         */
        @JavascriptInterface
        fun confetti() {
            host.runOnUiThread(UiTask(window, 5, host))
        }
    }
}

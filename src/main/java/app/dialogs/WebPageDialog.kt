package app.dialogs

import android.webkit.JavascriptInterface
import app.dialog.BaseDialog
import app.shell.ThemedActivity
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * A titled dialog that shows one of the app's pages. The page may close it, or confirm with
 * (tradeId, payed), which goes to the callback and closes it.
 */
class WebPageDialog(
    activity: ThemedActivity,
    private val callback: (String, Boolean) -> Unit,
    title: String?,
    url: String
) : BaseDialog(activity) {
    val webview = SimpleWebview(activity, null)

    init {
        webview.loadUrl(url)
        webview.addJavascriptInterface(object : JsBridge(activity, webview) {
            @JavascriptInterface
            fun close() {
                activity.runOnUiThread { dismiss() }
            }

            @JavascriptInterface
            fun confirm(tradeId: String, payed: Boolean) {
                activity.runOnUiThread {
                    callback(tradeId, payed)
                    dismiss()
                }
            }
        }, "mkapp")
        setContent(webview, title)
        setOnDismissListener { webview.destroy() }
    }
}

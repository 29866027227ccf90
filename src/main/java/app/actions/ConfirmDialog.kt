/*
 * Shows a cancelable dialog that pairs a text message with a web page loaded from the given URL.
 * The page gets a bridge named mkapp. Its confirm call hands its result, which may be null, to a
 * UiTask that runs on the activity's UI thread.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.bindings2.WebviewLayoutBinding
import app.util.UiTask
import app.dialog.BaseDialog
import app.shell.ThemedActivity
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview
import site.evvevel.www.R

class ConfirmDialog(activity: ThemedActivity, val message: String, val url: String, val onConfirmed: (String) -> Unit) : BaseDialog(activity) {
    lateinit var webview: SimpleWebview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the application's inflater and no parent view, so the layout is attached
        // only through setContent below.
        val binding = DataBindingUtil.inflate<WebviewLayoutBinding>(LayoutInflater.from(activity.getApp()), R.layout.dialog_confirm, null, false)
        binding.lifecycleOwner = activity
        setContent(binding.root, message)
        webview = binding.webview
        webview.loadUrl(url)
        // JavascriptInterface methods are called off the UI thread, so confirm only posts work to
        // the activity and never touches views itself.
        webview.addJavascriptInterface(object : JsBridge(activity, webview) {
            @JavascriptInterface
            fun confirm(result: String?) {
                this@ConfirmDialog.activity.runOnUiThread(UiTask(this@ConfirmDialog, 3, result))
            }
        }, "mkapp")
        this.setCancelable(true)
        this.setOnDismissListener(WebViewDismissListener(this))
    }
}

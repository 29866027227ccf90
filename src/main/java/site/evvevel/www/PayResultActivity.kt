/*
 * Shows the payment result page, passing the "orderResult" intent extra as the query string after
 * pageBase, and gives the page a "mkapp" bridge whose close() ends the activity. The web view is
 * destroyed before the base class tears the activity down.
 */
package site.evvevel.www

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.bindings2.PageViewBinding
import app.shell.ThemedActivity
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * 查看内部网页
 */
@Suppress("PropertyName")
class PayResultActivity : ThemedActivity() {

    lateinit var webView: SimpleWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<PageViewBinding>(this, R.layout.page_pay_result)
        webView = binding.webview

        webView.setVerticalScrollBarEnabled(false)

        // If the extra is absent, string concatenation puts the literal text "null" into the
        // query.
        webView.loadUrl(pageBase + "/pay_result.html?" + intent.getStringExtra("orderResult"))

        val activity = this

        // 注册 JS 回调，使页面调用原生方法
        webView.addJavascriptInterface(object : JsBridge(activity, webView) {
            @Suppress("unused")
            @JavascriptInterface
            fun close() {
                // JavascriptInterface methods are called off the main thread, so finish is posted
                // to the UI thread.
                runOnUiThread(Runnable { activity.finish() })
            }
        }, "mkapp")
        webView.requestFocus()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}

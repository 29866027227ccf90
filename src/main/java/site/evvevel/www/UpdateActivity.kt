/*
 * Loads the update page given by the "url" extra, with the shared view model bound. It exposes
 * "mkapp" with update() and link(), and each of these hands a task to the UI thread. The web view
 * is destroyed before the base class's onDestroy.
 */
package site.evvevel.www

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.bindings2.ReloadBindingBase
import app.actions.MainViewModel
import app.shell.ThemedActivity
import app.tasks.BridgeTask
import app.ui.UiTask
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * 查看内部网页
 */
@Suppress("PropertyName")
class UpdateActivity : ThemedActivity() {

    lateinit var webView: SimpleWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ReloadBindingBase>(this, R.layout.page_update)
        binding.setViewModel(getApp() as MainViewModel)
        binding.setLifecycleOwner(this)

        // A missing extra becomes the literal string "null" through this concatenation.
        val url = "" + intent.getStringExtra("url")
        webView = binding.webview
        webView.setVerticalScrollBarEnabled(false)
        webView.loadUrl(url)
        val activity = this

        // 注册 JS 回调，使页面调用原生方法
        webView.addJavascriptInterface(object : JsBridge(activity, webView) {
            @Suppress("unused")
            @JavascriptInterface
            fun update(defaultUrl: String) {
                // The page's default URL goes to BridgeTask; posting to the UI thread is needed
                // because bridge calls arrive on a background thread.
                activity.runOnUiThread(BridgeTask(activity, 6, defaultUrl))
            }

            // 从 h5 调用
            @Suppress("unused")
            @JavascriptInterface
            fun link(url: String) {
                // link passes the page-supplied URL to a UiTask on the UI thread.
                activity.runOnUiThread(UiTask(url, 3, activity))
            }
        }, "mkapp")
        // Focus lets the page take key input as soon as it is shown.
        webView.requestFocus()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}

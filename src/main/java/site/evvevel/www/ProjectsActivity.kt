/*
 * Hosts the web page named by the "url" intent extra in a pull-to-refresh web view, sending each
 * resource request through AppContext.interceptRequest first. The page talks back through the
 * "mkapp" bridge to close itself, rename, log in, toggle reloading or open the VIP screen. The
 * shared view model is fetched before data binding because the binding takes it as its view model.
 */
package site.evvevel.www

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.MainViewModel
import app.actions.ProjectDialogTask
import app.common.AppContext
import app.bindings2.ProjectsBinding
import app.permissions.ToggleTask
import app.shell.ThemedActivity
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

class ProjectsActivity : ThemedActivity() {

    lateinit var webView: SimpleWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before setViewModel below; reading this lateinit field earlier throws.
        mkApp = getApp() as MainViewModel

        val binding = DataBindingUtil.setContentView<ProjectsBinding>(this, R.layout.page_projects)

        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setViewModel(mkApp)

        webView = binding.webview
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.setWebViewClient(WebClient())

        // Prefixing "" turns a missing extra into the string "null" instead of passing null to
        // loadUrl.
        val url = "" + intent.getStringExtra("url")

        // Registered before loadUrl, so the first page load already sees the mkapp object.
        webView.addJavascriptInterface(ProjectsJsBridge(this, webView), "mkapp")
        webView.loadUrl(url)

        //下拉刷新
        refreshLayout = binding.refreshLayout
        // Pulling down reloads whatever page the web view currently shows.
        refreshLayout.setOnRefreshListener { webView.reload() }

        showPopup { data ->
            val height = data.keyboardHeight
            // Each keyboard height the callback reports is stored in contentHeight.
            contentHeight.setValue(height)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    class WebClient : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            // Uses AppContext's response when it returns one; on null, the default handling lets
            // the web view load the request normally.
            return AppContext.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
        }
    }

    class ProjectsJsBridge(private val activity: ProjectsActivity, webview: SimpleWebview) : JsBridge(activity, webview) {
        // 从 h5 调用,关闭当前页面
        @Suppress("unused")
        @JavascriptInterface
        fun closePage() {
            activity.runOnUiThread { activity.finish() }
        }

        // 从 h5 调用,当前页面重命名
        @Suppress("unused")
        @JavascriptInterface
        fun rename(title: String, url: String) {
            // The rename dialog task gets this bridge, so it can reach the web view that the page
            // runs in.
            activity.runOnUiThread(ProjectDialogTask(activity, title, url, this))
        }

        @Suppress("unused")
        @JavascriptInterface
        fun login() {
            activity.runOnUiThread { activity.mkApp.showLogin(activity, null) }
        }

        @JavascriptInterface
        fun reloading(disable: Boolean) {
            activity.runOnUiThread(ToggleTask(activity, disable, 3))
        }

        @Suppress("unused")
        @JavascriptInterface
        fun vip(from: Boolean) {
            // Unlike the other bridge methods, this one runs directly on the bridge thread, not
            // through runOnUiThread.
            activity.mkApp.openVip(activity, from)
        }

        // 结果非空时交给页面执行
        class RenameCallback(private val bridge: ProjectsJsBridge) : (String?) -> Unit {
            override fun invoke(result: String?) {
                // Null or blank results are dropped; anything else runs as JavaScript in the
                // bridge's web view.
                if (!result.isNullOrBlank()) {
                    bridge.webview.evaluateJs(result)
                }
            }
        }
    }

    lateinit var mkApp: MainViewModel
    lateinit var refreshLayout: SwipeRefreshLayout
}

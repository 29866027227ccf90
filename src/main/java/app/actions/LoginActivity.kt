/*
 * Hosts the login web page and links it to native code through an mkapp bridge. When the page
 * reports a successful login, the token is saved under the token key and a TokenFinishTask is
 * queued on the UI thread. The page can also close itself or start a social sign-in through a
 * RequestTask. Subclasses supply onLoginResult.
 */
package app.actions

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.bindings2.LoginBindingBase
import app.request.RequestTask
import app.shell.ThemedActivity
import app.shell.PopupHelper.saveConfig
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview
import site.evvevel.www.R

abstract class LoginActivity : ThemedActivity() {
    lateinit var webview: SimpleWebview
        private set

    abstract fun onLoginResult(token: String?)

    /**
     * Back is handed to the page's own onBackPressed script, so leaving this screen depends on the
     * page calling closePage.
     */
    override fun onBackPressed() {
        webview.evaluateJs("onBackPressed()")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: LoginBindingBase = DataBindingUtil.setContentView(this, R.layout.page_login)
        binding.viewModel = getApp() as MainViewModel
        binding.lifecycleOwner = this
        webview = binding.webview
        webview.isVerticalScrollBarEnabled = false
        webview.addJavascriptInterface(object : JsBridge(this@LoginActivity, webview) {
            @JavascriptInterface
            fun success(token: String, remember: Boolean) {
                // The token is stored on the bridge thread before TokenFinishTask is queued, and
                // that task also receives the remember flag.
                saveConfig(token, "token")
                runOnUiThread(TokenFinishTask(this@LoginActivity, token, remember))
            }

            @JavascriptInterface
            fun closePage() {
                runOnUiThread { this@LoginActivity.finish() }
            }

            @JavascriptInterface
            fun socialAuth(type: String) {
                runOnUiThread(RequestTask(this@LoginActivity, 3, type))
            }
        }, "mkapp")
        // The bridge is registered before loadUrl, so mkapp already exists when this page's
        // scripts run.
        webview.loadUrl("${pageBase}/app_login.html")
        webview.requestFocus()
    }

    /**
     * The web view is destroyed before the activity's own teardown runs.
     */
    override fun onDestroy() {
        webview.destroy()
        super.onDestroy()
    }

    companion object {
        var loginCallback: ((String, Boolean) -> Unit)? = null
    }
}

/*
 * Shows the user page in a web view and links it to native code through the inner UserJsBridge,
 * registered as mkapp. The activity itself is bound as the layout's view model, so the layout can
 * call activeMore. The page's calls for closing, dialogs, binding and the more flag are queued
 * onto the UI thread as tasks. pageMoreActive is the flag shared between the layout and those
 * tasks.
 */
package app.actions

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bindings2.WebPageBinding
import app.request.RequestTask
import app.shell.ThemedActivity
import app.shell.PopupHelper.saveConfig
import app.toggle.ActivityFlagTask
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview
import site.evvevel.www.R

abstract class UserActivity : ThemedActivity() {
    lateinit var webview: SimpleWebview
    lateinit var mkapp: MainViewModel
    /**
     * A LiveData so the bound layout reacts to changes; it starts false.
     */
    @JvmField val pageMoreActive = MutableLiveData(false)

    abstract fun onUserAction(action: String?)

    override fun onBackPressed() {
        webview.evaluateJs("onBackPressed()")
    }

    fun activeMore(view: View) {
        pageMoreActive.value = true
        webview.evaluateJs("window.activeMore()")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mkapp = getApp() as MainViewModel
        val binding = DataBindingUtil.setContentView<WebPageBinding>(this, R.layout.page_user)
        binding.viewModel = this
        binding.state = mkapp
        binding.lifecycleOwner = this
        // toString turns a missing extra into the text null, so in that case the page gets ?null
        // as its query.
        val userProps = intent.getStringExtra("userProps").toString()
        webview = binding.webView
        webview.isVerticalScrollBarEnabled = false
        webview.loadUrl("$pageBase/app_user.html?$userProps")
        webview.addJavascriptInterface(UserJsBridge(webview), "mkapp")
        webview.requestFocus()
    }

    override fun onDestroy() {
        webview.destroy()
        super.onDestroy()
    }

    inner class UserJsBridge(webView: SimpleWebview) : JsBridge(this@UserActivity, webView) {
        /**
         * Evaluates a returned script in this bridge's web view, skipping null or blank text.
         */
        inner class UserJsBridgeCallback(private val bridge: UserJsBridge) : (String?) -> Unit {
            override fun invoke(script: String?) {
                if (script != null && script.isNotBlank()) {
                    bridge.webview.evaluateJs(script)
                }
            }
        }

        @JavascriptInterface
        fun logout() {
            // Logout clears the saved token by writing null under the token key; nothing else is
            // done here.
            saveConfig(null, "token")
        }

        @JavascriptInterface
        fun closePage() {
            runOnUiThread { this@UserActivity.finish() }
        }

        @JavascriptInterface
        fun activeMore(state: Boolean) {
            this@UserActivity.runOnUiThread(ActivityFlagTask(this@UserActivity, state, 1))
        }

        @JavascriptInterface
        fun vip() {
            mkapp.showVip(this@UserActivity)
        }

        @JavascriptInterface
        fun gift(gift: String) {
            GiftHelper.handle(gift, this@UserActivity)
        }

        @JavascriptInterface
        fun bind(type: String) {
            runOnUiThread(RequestTask(this@UserActivity, 4, type))
        }

        @JavascriptInterface
        fun confirm(title: String, url: String) {
            runOnUiThread(ShowDialogTask(this@UserActivity, title, url, this, 0))
        }
    }
}

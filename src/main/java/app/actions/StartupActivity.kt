/*
 * Decides at launch whether the user has accepted the license. If the stored license value, read
 * as JSON, is true, the subclass enters the app at once. Otherwise a startup page is shown, and
 * its agree call records the choice and then either enters the app or ends the process. Subclasses
 * provide prepareView, which runs first, and enterApp.
 */
package app.actions

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.bindings2.LicenseBindingBase
import app.common.AppContext
import app.shell.JsonUtil
import app.shell.ThemedActivity
import app.shell.PopupHelper.saveConfig
import app.webview.handlers.JsBridge
import kotlin.system.exitProcess
import maker.webview.SimpleWebview
import site.evvevel.www.R

abstract class StartupActivity : ThemedActivity() {

    private lateinit var webView: SimpleWebview

    abstract fun prepareView()

    abstract fun enterApp()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        prepareView()
        var hasLicensed = false
        // A missing, empty or unparsable value leaves hasLicensed false, so the startup page is
        // shown again.
        val license = AppContext.get().getSharedPreferences("makerlw.config", 0).getString("license", "")
        if (!license.isNullOrEmpty()) {
            try {
                hasLicensed = JsonUtil.gson.fromJson(license, Boolean::class.java) ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (hasLicensed) {
            this.enterApp()
        } else {
            val binding: LicenseBindingBase = DataBindingUtil.setContentView(this, R.layout.page_startup)
            webView = binding.webview
            webView.isFocusable = false
            webView.loadUrl("${pageBase}/app_startup.html")
            webView.addJavascriptInterface(object : JsBridge(this@StartupActivity, webView!!) {
                @JavascriptInterface
                fun agree(isTrue: Boolean) {
                    if (!isTrue) {
                        // A refusal is recorded before exitProcess ends the whole process, not
                        // just this activity.
                        saveConfig(false, "license")
                        exitProcess(0)
                    } else {
                        saveConfig(true, "license")
                        enterApp()
                    }
                }
            }, "mkapp")
        }

    }

    override fun onDestroy() {
        // webView is set only on the startup page path, so this check avoids touching an
        // uninitialized lateinit when the app was entered directly.
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }
}

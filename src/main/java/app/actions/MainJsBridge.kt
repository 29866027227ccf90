/*
 * Connects the home page's web view to native code. MainJsBridge exposes methods the page calls
 * through JavascriptInterface, and because those calls arrive off the UI thread, most of them
 * queue a task with runOnUiThread. Nested classes serve the same screen: callbacks that run
 * scripts back in the web view, a bridge for a share page shown in a PopupWindow, and a
 * WebViewClient that serves picked media. Picked media travel as a path under a pseudo host:
 * MediaPickCallback writes that prefix and FileWebViewClient reads it back, so both must use the
 * same prefix.
 */
package app.actions

import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import app.common.AppContext
import app.request.RequestTask
import app.tasks.BridgeTask
import app.shell.JsonUtil
import app.toggle.StartupTask
import app.webview.handlers.ActionTask
import app.webview.handlers.JsBridge
import java.io.File
import java.io.FileInputStream
import maker.modulles.MkMediaResult
import maker.webview.MkWebview
import site.evvevel.www.IndexActivity
import site.evvevel.www.ProjectsActivity

class MainJsBridge(
    private val activity: IndexActivity,
    webview: MkWebview
) : JsBridge(activity, webview) {
    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun openDrawer() {
        activity.runOnUiThread(DrawerToggleTask(activity, 1))
    }

    @JavascriptInterface
    fun pickMedia() {
        activity.runOnUiThread(RequestTask(activity, 5, this))
    }

    @JavascriptInterface
    fun openSetting() {
        activity.runOnUiThread(BridgeTask(activity, 1, this))
    }

    @JavascriptInterface
    fun editCanvas(title: String, params: String) {
        activity.runOnUiThread(ShowDialogTask(activity, title, params, this, 1))
    }

    /**
     * The pending popup is dismissed and cleared in one queued block, and only then is ActionTask
     * queued, so the action runs with no popup left open.
     */
    @JavascriptInterface
    fun export(params: String) {
        activity.runOnUiThread {
            activity.pendingBackHandler?.popup?.dismiss()
            activity.pendingBackHandler = null
        }
        activity.runOnUiThread(ActionTask(activity, this, params))
    }

    /**
     * Runs directly on the bridge thread, and the search string is appended unchanged as the query
     * of the projects page URL.
     */
    @JavascriptInterface
    fun projects(search: String) {
        val intent = Intent(activity, ProjectsActivity::class.java)
        intent.putExtra("url", "${activity.pageBase}/app_projects.html?$search")
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun login() {
        activity.mkapp.showLogin(activity, null)
    }

    @JavascriptInterface
    fun startup(lock: Boolean) {
        activity.runOnUiThread(StartupTask(activity, lock, 2))
    }

    @JavascriptInterface
    fun vip(show: Boolean) {
        activity.mkapp.showVipDialog(activity, show)
    }

    @JavascriptInterface
    fun gift(search: String) {
        GiftHelper.handle(search, activity)
    }

    /**
     * Resets the pending back handler and the permission callback together, leaving no popup state
     * behind.
     */
    class ClearPopupCallback(private val activity: IndexActivity) : () -> Unit {
        override fun invoke() {
            activity.pendingBackHandler = null
            activity.permissionCallback = null
        }
    }

    /**
     * Bridge for a second web view inside a PopupWindow. UI tasks go to hostActivity, and window
     * is what close dismisses.
     */
    internal class ShareJsBridge(
        activity: IndexActivity,
        private val shareWebview: MkWebview,
        private val hostActivity: IndexActivity,
        private val window: PopupWindow
    ) : JsBridge(activity, shareWebview) {
        @JavascriptInterface
        fun close() {
            hostActivity.runOnUiThread { window.dismiss() }
        }

        @JavascriptInterface
        fun share(base64Url: String) {
            hostActivity.runOnUiThread(UrlOrShareTask(hostActivity, base64Url))
        }

        @JavascriptInterface
        fun checkPermission() {
            hostActivity.runOnUiThread(
                BridgeTask(
                    hostActivity,
                    2,
                    shareWebview
                )
            )
        }

        @JavascriptInterface
        fun vip(show: Boolean) {
            hostActivity.mkapp.showVipDialog(hostActivity, show)
        }

        /**
         * Asks the share page to start its download by running its doDownload function.
         */
        internal class DownloadCallback(private val webview: MkWebview) : () -> Unit {
            override fun invoke() {
                webview.evaluateJs("window.doDownload()")
            }
        }
    }

    /**
     * Runs a script handed to it in the main web view; null, empty or whitespace-only text is
     * ignored.
     */
    class EvalCallback(private val bridge: MainJsBridge) : (String?) -> Unit {
        override fun invoke(script: String?) {
            if (script != null && script.isNotBlank()) {
                bridge.webview.evaluateJs(script)
            }
        }
    }

    internal class MediaPickCallback(private val bridge: MainJsBridge) :
        (Array<MkMediaResult>?) -> Unit {
        override fun invoke(result: Array<MkMediaResult>?) {
            if (result.isNullOrEmpty() || result[0].compressDist == null) bridge.webview.evaluateJs(
                "chooseMediaCallback(null)"
            ) else bridge.webview.evaluateJs(
                "chooseMediaCallback(" + JsonUtil.gson.toJson(
                    mapOf("path" to "https://mediafile.example${result[0].compressDist?.path}")
                ) + ")"
            )
        }
    }

    internal class FileWebViewClient : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?,
                                            request: WebResourceRequest): WebResourceResponse? {
            val url: String = request.url.toString()
            // Local media files are requested through this pseudo host and served from their path,
            // which must lie in the external cache folder that picked media are compressed to
            return if (url.startsWith("https://mediafile.example")) {
                try {
                    // canonicalFile resolves dot segments and links, so the prefix check below
                    // compares real locations. A URL with no path throws here and falls to the
                    // catch.
                    val file = File(request.url.path!!).canonicalFile
                    // Returning null, whether outside the cache folder or on an error, lets the
                    // WebView handle the request in its default way.
                    if (!file.startsWith(AppContext.get().externalCacheDir!!.canonicalFile)) return null
                    val stream = FileInputStream(file)
                    // Every served file is labelled image/webp, whatever its real type.
                    WebResourceResponse("image/webp", "UTF-8", stream)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}

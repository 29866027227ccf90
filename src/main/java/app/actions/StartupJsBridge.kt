/*
 * Adds nothing to JsBridge, so the startup page gets only openPage.
 */
package app.actions

import app.webview.handlers.JsBridge
import maker.webview.MkWebview
import site.evvevel.www.IndexActivity

class StartupJsBridge(activity: IndexActivity, webView: MkWebview) : JsBridge(activity, webView)

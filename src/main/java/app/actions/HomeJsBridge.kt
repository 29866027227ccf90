/*
 * Exposes the home page's script calls to the index activity. The page calls these on a web view
 * thread, so most of them hand a Runnable, picked by a mode number, to runOnUiThread. copy and
 * curTheme answer at once, and vip calls the app directly.
 */
package app.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.webkit.JavascriptInterface
import app.reload.ReloadTask
import app.shell.App
import app.toggle.ActivityFlagTask
import app.webview.handlers.JsBridge
import maker.modulles.appThemes
import maker.webview.MkWebview
import site.evvevel.www.IndexActivity

class HomeJsBridge(
    private val activity: IndexActivity,
    webview: MkWebview
) : JsBridge(activity, webview) {
    @JavascriptInterface
    fun openQQ() {
        // getLaunchIntentForPackage gives null when that app is not installed, so the call then
        // does nothing.
        activity.runOnUiThread { activity.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")?.let(activity::startActivity) }
    }

    @JavascriptInterface
    fun openExternal(url: String) {
        activity.runOnUiThread(UrlOrShareTask(url, activity))
    }

    @JavascriptInterface
    fun reloading(start: Boolean) {
        activity.runOnUiThread(ReloadTask(activity, start, 1))
    }

    @JavascriptInterface
    fun closeDrawer() {
        activity.runOnUiThread(DrawerToggleTask(activity, 0))
    }

    @JavascriptInterface
    fun user(lang: String?) {
        activity.runOnUiThread(LanguageTask(lang, activity, 1))
    }

    @JavascriptInterface
    fun lockRefresh(lock: Boolean) {
        // ActivityFlagTask mode 2 disables pull to refresh while lock is true, so true locks it
        // and false unlocks it.
        activity.runOnUiThread(ActivityFlagTask(activity, lock, 2))
    }

    @JavascriptInterface
    fun copy(text: String): Boolean {
        return try {
            val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "label",
                    text
                )
            )
            true
        } catch (ignored: Exception) {
            // A failure in getting the clipboard or in setting the clip returns false to the page.
            false
        }
    }

    @JavascriptInterface
    fun setTheme(name: String) {
        activity.runOnUiThread(ThemeOrUpdateTask(name, activity))
    }

    @JavascriptInterface
    fun curTheme(): String? {
        // Themes are matched by resource id; when none matches, the page gets null.
        for (theme in appThemes) {
            if (theme.resId == App.currentTheme.resId) return theme.name
        }
        return null
    }

    @JavascriptInterface
    fun setLang(lang: String?) {
        activity.runOnUiThread(LanguageTask(lang, activity, 0))
    }

    @JavascriptInterface
    fun update(search: String) {
        // The argument order picks a different ThemeOrUpdateTask constructor from the one setTheme
        // uses.
        activity.runOnUiThread(ThemeOrUpdateTask(activity, search))
    }

    @JavascriptInterface
    fun gift(gift: String) {
        GiftHelper.handle(gift, activity)
    }

    @JavascriptInterface
    fun vip() {
        activity.mkapp.showVip(activity)
    }
}

package site.evvevel.www

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as a user does: from the launcher, through the agreement page, by calling the
 * pages' "mkapp" bridges.
 */
object AppFlow {
    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("makerlw.config", 0)

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The launcher screen, agreed to through its page; returns the screen it opens. */
    fun agree(): IndexActivity {
        // FileProvider keeps the storage roots of the first test that used it; each test has its own.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val startup = launch(StartUpActivity::class.java)
        call(startup.findViewById<android.webkit.WebView>(R.id.licensePage)!!, "agree", true)
        return launch(IndexActivity::class.java, shadowOf(startup).nextStartedActivity)
    }

    fun bridge(webView: WebView): Any = shadowOf(webView).getJavascriptInterface("mkapp")

    /** Calls a bridge method of the page in this web view, as the page's script does. */
    fun call(webView: WebView, method: String, vararg args: Any?): Any? {
        val bridge = bridge(webView)
        val target = bridge.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
        return target.invoke(bridge, *args)
    }

    fun lastScript(webView: WebView): String? = shadowOf(webView).lastEvaluatedJavascript

    fun url(webView: WebView): String? = shadowOf(webView).lastLoadedUrl

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** The texts that the user sees in this view and its children. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view that shows this text. */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}

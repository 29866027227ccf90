package site.evvevel.www

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its launcher does, under Robolectric: the manifest's application class, then
 * its launcher activity, following the screens that this one opens at once. Prints each screen
 * and the pages it shows. Run with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            println("screen: ${activity.javaClass.name}")
            webViews(activity.window.decorView).forEach {
                println("  page: ${shadowOf(it).lastLoadedUrl} (bridge ${shadowOf(it).getJavascriptInterface("mkapp")?.javaClass?.name})")
            }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * These Robolectric tests cover the startup flow. On a first launch, StartUpActivity shows the
 * agreement page in its licensePage WebView. The page's "agree" bridge call with true stores
 * "true" under license and opens IndexActivity, and with false it stores "false" and exits the
 * app. Once AppFlow.agree() has run, a new start skips the agreement. IndexActivity then loads
 * three asset pages, each with its own bridge type, and a closed start drawer.
 */
package site.evvevel.www

import android.view.Gravity
import app.actions.HomeJsBridge
import app.actions.MainJsBridge
import app.actions.StartupJsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.launch
import site.evvevel.www.AppFlow.prefs
import site.evvevel.www.AppFlow.url

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun firstStartShowsTheAgreementPage() {
        val startup = launch(StartUpActivity::class.java)
        assertEquals("file:///android_asset/pages/app_startup.html", url(startup.findViewById<android.webkit.WebView>(R.id.licensePage)!!))
        // Nothing starts until the page answers.
        assertNull(shadowOf(startup).nextStartedActivity)
        // Only a substring is checked: the stored BUILDCONFIG value must mention the asset pages
        // folder.
        assertTrue(prefs().getString("BUILDCONFIG", "")!!.contains("file:///android_asset/pages"))
    }

    @Test
    fun agreeingSavesTheAgreementAndOpensTheMainScreen() {
        val startup = launch(StartUpActivity::class.java)
        // Invokes the bridge's agree method as the page script would, with true.
        call(startup.findViewById<android.webkit.WebView>(R.id.licensePage)!!, "agree", true)
        assertEquals("true", prefs().getString("license", ""))
        assertEquals(IndexActivity::class.java.name, shadowOf(startup).nextStartedActivity.component!!.className)
        assertTrue(startup.isFinishing)
    }

    @Test
    fun disagreeingSavesItAndEndsTheApp() {
        val startup = launch(StartUpActivity::class.java)
        // runCatching holds the exit that NoExit.during turns into an exception, so the assertions
        // below still run.
        val exit = runCatching { NoExit.during { call(startup.findViewById<android.webkit.WebView>(R.id.licensePage)!!, "agree", false) } }
        // The exit arrives wrapped one level deep, so the cause is tested rather than the
        // exception itself.
        assertTrue(exit.exceptionOrNull()?.cause is NoExit.Exit)
        assertEquals("false", prefs().getString("license", ""))
        assertNull(shadowOf(startup).nextStartedActivity)
    }

    @Test
    fun aLaterStartGoesStraightToTheMainScreen() {
        // Only the stored agreement matters here; the returned main screen is ignored.
        AppFlow.agree()
        val again = launch(StartUpActivity::class.java)
        assertEquals(IndexActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // The agreement layout is never set, so the view lookup finds nothing.
        assertNull(again.findViewById<android.view.View>(R.id.licensePage))
    }

    @Test
    fun theMainScreenLoadsItsThreePages() {
        val index = AppFlow.agree()
        assertEquals("file:///android_asset/pages/app_index.html", url(index.webview))
        assertEquals("file:///android_asset/pages/app_home.html", url(index.homeWebview))
        assertEquals("file:///android_asset/pages/app_index_startup.html", url(index.startupView))
        assertTrue(AppFlow.bridge(index.webview) is MainJsBridge)
        assertTrue(AppFlow.bridge(index.homeWebview) is HomeJsBridge)
        assertTrue(AppFlow.bridge(index.startupView) is StartupJsBridge)
        val drawer = index.drawerView.findDrawerWithGravity(Gravity.START)!!
        assertFalse(index.drawerView.isDrawerOpen(drawer))
        val density = index.resources.displayMetrics.density
        // The drawer takes 80% of the screen width, capped at 460dp. At density 2 on a 640px
        // screen, 512 beats 920 and 512 is used. On a 1600px screen, 1280 loses to 920.
        val expected = minOf((index.resources.displayMetrics.widthPixels * 0.8).toInt(), (460 * density).toInt())
        assertEquals(expected, drawer.layoutParams.width)
    }
}

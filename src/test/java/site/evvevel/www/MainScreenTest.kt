/*
 * Drives the app's main screen under Robolectric by invoking named page calls on its two web
 * views, as the pages would: the main page in webview and the drawer's home page in homeWebview.
 * It then checks views, started intents, saved preferences and the last script the screen
 * evaluated in a page. Each test gets a fresh screen from AppFlow.agree, because JUnit builds a
 * new test instance for every test. Robolectric's main looper runs posted work only when the test
 * advances it, so most calls are followed by idle, frame or settle before anything is asserted.
 */
package site.evvevel.www

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import app.shell.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplay
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.prefs
import site.evvevel.www.i18n.EN
import site.evvevel.www.i18n.ZH_CN
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Built once per test instance, so no state carries over between tests except preferences and
     * statics.
     */
    private val index = AppFlow.agree()
    /**
     * The drawer view placed at the start edge; the !! makes any test that uses it fail at once if
     * the layout has no such drawer.
     */
    private val drawer get() = index.drawerView.findDrawerWithGravity(Gravity.START)!!

    /**
     * Robolectric pops the intent from a queue, so each call consumes one start and repeated calls
     * read the starts in order; it returns null when nothing was started.
     */
    private fun started(): Intent = shadowOf(index).nextStartedActivity

    /**
     * Advances the main looper by 500 ms, running whatever was posted in that span.
     */
    private fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Lets the drawer's slide run to its end: it moves as the screen is drawn. */
    private fun settle() {
        val decor = index.window.decorView
        // createBitmap rejects a zero width or height, so this needs the decor view already laid
        // out.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        // 40 steps of 20 ms each give the animation 800 ms of clock time, with a draw after every
        // step.
        repeat(40) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            decor.draw(canvas)
        }
    }

    @Test
    fun backGoesToTheMainPageOrTheOpenDrawersHomePage() {
        frame()
        // With the drawer closed, back is handed to the main page as a script instead of finishing
        // the screen, which is checked after the drawer case.
        index.onBackPressed()
        assertEquals("onBackPressed()", lastScript(index.webview))
        call(index.webview, "openDrawer")
        settle()
        index.onBackPressed()
        // Once the drawer is open, back goes to the home page instead of the main page.
        assertEquals("onBackPressed()", lastScript(index.homeWebview))
        assertFalse(index.isFinishing)
    }

    @Test
    fun theDrawerOpensClosesAndMovesTheContent() {
        call(index.webview, "openDrawer")
        settle()
        assertTrue(index.drawerView.isDrawerOpen(drawer))
        val shadow = index.findViewById<View>(R.id.drawerShadow)!!
        // When open, the shadow's parent is shifted right by exactly drawerWidth and the shadow is
        // fully opaque. Closing the drawer brings the alpha back to 0.
        assertEquals(index.drawerWidth.toFloat(), (shadow.parent as View).translationX)
        assertEquals(1f, shadow.alpha)
        call(index.homeWebview, "closeDrawer")
        settle()
        assertFalse(index.drawerView.isDrawerOpen(drawer))
        assertEquals(0f, shadow.alpha)
    }

    @Test
    fun theThemeIsSwitchedAppliedAndKept() {
        // Light is the theme at start, so the switch below is a real change.
        assertEquals("light", call(index.homeWebview, "curTheme"))
        call(index.homeWebview, "setTheme", "dark")
        idle()
        assertEquals("dark", call(index.homeWebview, "curTheme"))
        // One setTheme call moves night mode, the theme colours and the resolved style together:
        // dark gives background2 #1A1A1A and the dark style resource.
        assertEquals(true, index.getApp().nightMode.value)
        assertEquals("#1A1A1A", index.getApp().themeData.value!!.background2)
        assertEquals(R.style.mk_theme_dark, index.getApp().resolveTheme().resId)
    }

    @Test
    fun selectingTheActiveThemeChangesNothing() {
        call(index.homeWebview, "setTheme", "light")
        idle()
        // Light is already active, so nothing is written; the key stays absent and getString
        // returns the "" default.
        assertEquals("", prefs().getString("theme", ""))
        assertEquals(false, index.getApp().nightMode.value)
    }

    @Test
    fun theLanguageIsAppliedToTheStringsAndKept() {
        call(index.homeWebview, "setLang", "en")
        idle()
        assertTrue(index.mkapp.i18n.value is EN)
        // The language is saved as a JSON string, so "en" is stored with its quotes.
        assertEquals("\"en\"", prefs().getString("language", ""))
        call(index.webview, "login")
        // The login screen started afterwards shows the English sign-in text, which shows the
        // choice reaches other screens.
        val login = AppFlow.launch(LoginActivity::class.java, started())
        frame()
        val title = (login.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
        assertTrue(AppFlow.texts(title).contains(EN().account_signinOrUp))
    }

    @Test
    fun theSavedLanguageIsRestoredAtStart() {
        call(index.homeWebview, "setLang", "en")
        idle()
        val app = RuntimeEnvironment.getApplication() as CNApplication
        // The in-memory value is overwritten before onCreate, so reading "en" afterwards shows
        // onCreate reloads the saved language rather than keeping what was in memory.
        app.languageData.value = "ja"
        app.onCreate()
        assertEquals("en", app.languageData.value)
        assertTrue(app.i18n.value is EN)
    }

    @Test
    fun anUnknownLanguageFallsBackToSimplifiedChinese() {
        // The value "fr" ends as ZH_CN, the same result any code without its own strings would get
        // here.
        call(index.homeWebview, "setLang", "fr")
        idle()
        assertTrue(index.mkapp.i18n.value is ZH_CN)
    }

    @Test
    fun theKeyboardHeightReachesTheMainPage() {
        idle()
        // The keyboard is measured on the popup's content view; the popup must exist after idle,
        // or the !! throws.
        val content = index.popup!!.contentView
        // A keyboard 300 px high: the window's visible frame shrinks, and the popup's content is
        // laid out again to it.
        ShadowDisplay.getDefaultDisplay().let { shadowOf(it).setHeight(it.height - 300) }
        val visible = Rect().also(content::getWindowVisibleDisplayFrame)
        content.layout(content.left, content.top, content.right, visible.bottom)
        // Shrinking the display by 300 px gives a contentHeight of 300. The script is guarded with
        // ||, so a page without keyboardHeight stops at the first operand.
        assertEquals(300, index.contentHeight.value)
        assertEquals("!window.keyboardHeight || keyboardHeight(300)", lastScript(index.webview))
        // Another input panel, 100 px higher, while the keyboard stays open.
        ShadowDisplay.getDefaultDisplay().let { shadowOf(it).setHeight(it.height - 100) }
        content.getWindowVisibleDisplayFrame(visible)
        content.layout(content.left, content.top, content.right, visible.bottom)
        // The display is now 400 px shorter than at start (300 + 100), and the page gets 400, so
        // the height is measured against the full frame, not against the last change.
        assertEquals("!window.keyboardHeight || keyboardHeight(400)", lastScript(index.webview))
    }

    @Test
    fun pullToRefreshAndTheStartupPageFollowThePages() {
        // reloading shows the spinner, and lockRefresh turns the pull gesture off and back on.
        call(index.homeWebview, "reloading", true)
        idle()
        assertTrue(index.refreshLayout.isRefreshing)
        call(index.homeWebview, "lockRefresh", true)
        idle()
        assertFalse(index.refreshLayout.isEnabled)
        call(index.homeWebview, "lockRefresh", false)
        idle()
        assertTrue(index.refreshLayout.isEnabled)
        // Counting reloads before and after means reloads made during startup don't matter; one
        // onRefresh must add exactly one reload of the home page.
        val reloads = shadowOf(index.homeWebview).reloadInvocations
        listenerOf(index.refreshLayout).onRefresh()
        assertEquals(reloads + 1, shadowOf(index.homeWebview).reloadInvocations)
        // The startup page is hidden until the main page asks for it. frame() is needed after each
        // startup call before the visibility changes.
        assertEquals(View.GONE, index.startupView.visibility)
        call(index.webview, "startup", true)
        frame()
        assertEquals(View.VISIBLE, index.startupView.visibility)
        call(index.webview, "startup", false)
        frame()
        assertEquals(View.GONE, index.startupView.visibility)
    }

    @Test
    fun theHomePageOpensLinksAndScreens() {
        // openExternal starts an ACTION_VIEW intent whose data is the given link, unchanged.
        call(index.homeWebview, "openExternal", "https://www.sample-app.example/")
        idle()
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://www.sample-app.example/", it.dataString) }
        // copy answers true straight away and puts the text in the clipboard as the first clip
        // item.
        assertEquals(true, call(index.homeWebview, "copy", "hello"))
        val clipboard = index.getSystemService(ClipboardManager::class.java)!!
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text)
        call(index.homeWebview, "update", "v=1")
        idle()
        started().let {
            assertEquals(UpdateActivity::class.java.name, it.component!!.className)
            // update and projects each pass their screen an asset page URL made of a fixed page
            // name, "?" and the query they were given.
            assertEquals("file:///android_asset/pages/app_update.html?v=1", it.getStringExtra("url"))
        }
        call(index.homeWebview, "user", "{\"id\":1}")
        idle()
        started().let {
            assertEquals(UserActivity::class.java.name, it.component!!.className)
            assertEquals("{\"id\":1}", it.getStringExtra("userProps"))
        }
        call(index.webview, "projects", "sort=update")
        started().let {
            assertEquals(ProjectsActivity::class.java.name, it.component!!.className)
            assertEquals("file:///android_asset/pages/app_projects.html?sort=update", it.getStringExtra("url"))
        }
        call(index.webview, "login")
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // vip takes a flag from the main page and no argument from the home page; both open
        // VipActivity.
        call(index.webview, "vip", true)
        assertEquals(VipActivity::class.java.name, started().component!!.className)
        call(index.homeWebview, "vip")
        assertEquals(VipActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aBlankUserTargetOpensTheLoginScreen() {
        // A user argument that is only whitespace opens the login screen instead of the user
        // screen.
        call(index.homeWebview, "user", " ")
        idle()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun openQQStartsTheQQAppWhenItIsInstalled() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mobileqq")
        // Registering an activity with a MAIN/LAUNCHER filter in that package makes its launcher
        // intent resolvable, so openQQ can start an activity in that package.
        shadowOf(index.packageManager).addActivityIfNotPresent(android.content.ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main"))
        shadowOf(index.packageManager).addIntentFilterForActivity(android.content.ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        call(index.homeWebview, "openQQ")
        idle()
        assertEquals("com.tencent.mobileqq", started().component!!.packageName)
    }

    @Test
    fun editingTheCanvasNameEvaluatesTheDialogsResultInTheMainPage() {
        // editCanvas shows a ConfirmDialog whose web view loads the rename asset page with the
        // given query appended.
        call(index.webview, "editCanvas", "Rename", "name=Canvas")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as app.actions.ConfirmDialog
        assertEquals("file:///android_asset/pages/app_projects_rename.html?name=Canvas", AppFlow.url(dialog.webview))
        call(dialog.webview, "confirm", "renamed('New')")
        idle()
        // The dialog's confirm argument is run as script in the main page, and then the dialog is
        // dismissed and its web view destroyed.
        assertEquals("renamed('New')", lastScript(index.webview))
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(dialog.webview).wasDestroyCalled())
    }

    @Test
    fun aBlankDialogResultIsNotEvaluated() {
        call(index.webview, "editCanvas", "Rename", "name=Canvas")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as app.actions.ConfirmDialog
        val before = lastScript(index.webview)
        // A whitespace-only result leaves the main page's last script as it was before, but the
        // dialog still closes.
        call(dialog.webview, "confirm", " ")
        idle()
        assertEquals(before, lastScript(index.webview))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun openSettingOpensTheAppsSettings() {
        call(index.webview, "openSetting")
        idle()
        // openSetting uses startActivityForResult, so the intent comes from the for-result queue
        // and not from started(). Its data is a package: URI naming this app.
        val settings = shadowOf(index).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:site.evvevel.www", settings.dataString)
    }

    @Test
    fun aWritePermissionDenialWithoutRationaleIsRecordedOnce() {
        val denied = intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        val write = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // No rationale is set, so the denial counts as final, and the screen's own request code
        // records "true".
        index.onRequestPermissionsResult(89836108, write, denied)
        assertEquals("true", prefs().getString("reject_write", ""))
        // A stored "false" does not block a new record and is overwritten with "true".
        prefs().edit().putString("reject_write", "false").commit()
        index.onRequestPermissionsResult(89836108, write, denied)
        assertEquals("true", prefs().getString("reject_write", ""))
        // A rejection already recorded, in any JSON form, is left as it is.
        prefs().edit().putString("reject_write", " true").commit()
        index.onRequestPermissionsResult(89836108, write, denied)
        assertEquals(" true", prefs().getString("reject_write", ""))
        prefs().edit().remove("reject_write").commit()
        // Any other request code leaves the key untouched, even for the same permission and
        // result.
        index.onRequestPermissionsResult(1, write, denied)
        assertFalse(prefs().contains("reject_write"))
    }

    @Test
    fun closePageFinishesTheMainScreen() {
        // closePage from the main page finishes the whole main screen.
        call(index.webview, "closePage")
        idle()
        assertTrue(index.isFinishing)
    }

    private fun listenerOf(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout): androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        // SwipeRefreshLayout has no getter for its listener, so the private field is read by name;
        // a library that renames it makes this throw NoSuchFieldException.
        val field = layout.javaClass.getDeclaredField("mListener")
        field.isAccessible = true
        return field.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    }
}

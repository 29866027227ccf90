/*
 * Checks the screens the main screen starts and the pages they host: the projects list, the update
 * page, a generic app page and the gift and confetti popups. It also checks which files the pages'
 * web client will serve. Each screen is reached as a user would reach it, by a call on the main or
 * home page, then launched from the intent the main screen started and driven the same way through
 * AppFlow.call. The popups are followed through Robolectric's latest popup window and through
 * PopupHolder.popup, which holds the confetti overlay from one call to the next.
 */
package site.evvevel.www

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.ConfirmDialog
import app.actions.PopupHolder
import maker.apppages.MkPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.url
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val index = AppFlow.agree()

    private fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Opens the projects screen from the main page and launches it from the intent that was
     * started.
     */
    private fun projects(): ProjectsActivity {
        call(index.webview, "projects", "sort=update")
        return AppFlow.launch(ProjectsActivity::class.java, shadowOf(index).nextStartedActivity)
    }


    @Test
    fun theProjectsPageRenamesRefreshesAndCloses() {
        val projects = projects()
        frame()
        assertEquals("file:///android_asset/pages/app_projects.html?sort=update", url(projects.webView))
        // The header shows the localized history title.
        assertTrue(AppFlow.texts(projects.window.decorView).contains(index.mkapp.i18n.value!!.history))
        // rename works like editCanvas on the main screen: a ConfirmDialog loads the given asset
        // page, and the confirmed script runs in the page that asked for it, here the projects
        // page.
        call(projects.webView, "rename", "Rename", "app_projects_rename.html?name=A")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("file:///android_asset/pages/app_projects_rename.html?name=A", url(dialog.webview))
        call(dialog.webview, "confirm", "renamed('B')")
        idle()
        assertEquals("renamed('B')", lastScript(projects.webView))
        call(projects.webView, "reloading", true)
        idle()
        assertTrue(projects.refreshLayout.isRefreshing)
        val reloads = shadowOf(projects.webView).reloadInvocations
        // The listener is a private field with no getter, so it is read by reflection; one
        // onRefresh must add exactly one reload.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(projects.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(reloads + 1, shadowOf(projects.webView).reloadInvocations)
        call(projects.webView, "login")
        idle()
        // login and vip open the same screens from here as from the main screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(projects).nextStartedActivity.component!!.className)
        call(projects.webView, "vip", true)
        assertEquals(VipActivity::class.java.name, shadowOf(projects).nextStartedActivity.component!!.className)
        call(projects.webView, "closePage")
        idle()
        assertTrue(projects.isFinishing)
    }

    @Test
    fun theUpdatePageOpensTheStoreOrTheDownloadAndLinks() {
        call(index.homeWebview, "update", "v=1")
        idle()
        val update = AppFlow.launch(UpdateActivity::class.java, shadowOf(index).nextStartedActivity)
        frame()
        assertEquals("file:///android_asset/pages/app_update.html?v=1", url(update.webView))
        assertTrue(AppFlow.texts(update.window.decorView).contains(index.mkapp.i18n.value!!.update_check))
        // link opens the given address as a view intent, unchanged.
        call(update.webView, "link", "https://www.sample-app.example/releases")
        idle()
        assertEquals("https://www.sample-app.example/releases", shadowOf(update).nextStartedActivity.dataString)
        call(update.webView, "update", "https://www.sample-app.example/download")
        idle()
        // With activity checks off, the store intent starts without needing a handler, so update
        // opens the store details page for this app and not the link it was given.
        assertEquals("market://details?id=site.evvevel.www", shadowOf(update).nextStartedActivity.dataString)
        // From here a start that no activity resolves throws, and only the download link has a
        // handler.
        shadowOf(update.application).checkActivities(true)
        shadowOf(update.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-app.example/download")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        call(update.webView, "update", "https://www.sample-app.example/download")
        idle()
        // With no store handler, update opens the download link itself.
        assertEquals("https://www.sample-app.example/download", shadowOf(update).nextStartedActivity.dataString)
    }

    @Test
    fun anAppPageOpensWithItsTitleAndTalksToItsHeader() {
        call(index.homeWebview, "openPage", "app_about.html", "About")
        idle()
        val intent = shadowOf(index).nextStartedActivity
        // openPage turns a bare page name into an asset URL, passed in the appPage extra, and the
        // second argument becomes the header title.
        assertEquals("file:///android_asset/pages/app_about.html", intent.getStringExtra("appPage"))
        val page = AppFlow.launch(MkPageActivity::class.java, intent)
        frame()
        assertEquals("file:///android_asset/pages/app_about.html", url(page.webview))
        assertTrue(AppFlow.texts(page.window.decorView).contains("About"))
        // showMore makes the header's More button visible and activeMore marks it selected;
        // frame() lets both apply.
        call(page.webview, "showMore", true)
        call(page.webview, "activeMore", true)
        frame()
        val more = AppFlow.findText(page.window.decorView, "More")!!
        assertEquals(View.VISIBLE, more.visibility)
        assertTrue(more.isSelected)
        call(page.webview, "openExternal", "https://www.sample-app.example/")
        idle()
        assertEquals("https://www.sample-app.example/", shadowOf(page).nextStartedActivity.dataString)
        call(page.webview, "closePage")
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anEmptyAppPageNameOpensNothingAndABlankTitleShowsNone() {
        call(index.homeWebview, "openPage", "", "About")
        idle()
        // An empty page name starts no screen at all.
        assertNull(shadowOf(index).nextStartedActivity)
        // A whitespace-only title still opens the page, but the header shows an empty text instead
        // of the spaces.
        call(index.homeWebview, "openPage", "app_about.html", "  ")
        idle()
        val page = AppFlow.launch(MkPageActivity::class.java, shadowOf(index).nextStartedActivity)
        frame()
        // The header is the first child of the content's first child; its only text must be "".
        val header = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals(listOf(""), AppFlow.texts(header))
    }

    @Test
    fun theGiftPopupLeadsToTheConfettiOverlay() {
        // gift opens a popup window whose page loads the gift asset with the given query.
        call(index.webview, "gift", "from=index")
        idle()
        val gift = shadowOf(index.application).latestPopupWindow
        val giftPage = gift.contentView.findViewById<android.webkit.WebView>(R.id.pageGift)!!
        assertEquals("file:///android_asset/pages/app_gift.html?from=index", url(giftPage))
        // confetti closes the gift popup, destroys its web view and shows the confetti overlay
        // held in PopupHolder.
        call(giftPage, "confetti")
        idle()
        assertFalse(gift.isShowing)
        assertTrue(shadowOf(giftPage).wasDestroyCalled())
        val confetti = PopupHolder.popup!!
        assertTrue(confetti.isShowing)
        val confettiPage = confetti.contentView.findViewById<android.webkit.WebView>(R.id.content)!!
        assertEquals("file:///android_asset/pages/app_confetti.html", url(confettiPage))
        // A second gift started from the home page leads to new confetti that dismisses the first
        // overlay and replaces it in PopupHolder.
        call(index.homeWebview, "gift", "from=home")
        idle()
        call(shadowOf(index.application).latestPopupWindow.contentView.findViewById(R.id.pageGift)!!, "confetti")
        idle()
        assertFalse(confetti.isShowing)
        assertNotSame(confetti, PopupHolder.popup)
        // close on the overlay page dismisses it and leaves PopupHolder.popup null.
        call(PopupHolder.popup!!.contentView.findViewById(R.id.content)!!, "close")
        idle()
        assertNull(PopupHolder.popup)
    }

    @Test
    fun pagesGetTheAppsMediaFilesAndNothingElse() {
        val page = projects().webView
        val client = shadowOf(page).webViewClient
        val file = File(index.externalCacheDir, "a.webp").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A path under the mediafile host that points into externalCacheDir is served with the
        // file's exact bytes.
        val served = client.shouldInterceptRequest(page, request("https://mediafile.example" + file.path))!!
        assertEquals(listOf<Byte>(1, 2, 3), served.data.readBytes().toList())
        // The app's private files are not the pages' to read.
        val private = File(index.filesDir, "a.webp").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The same file name under filesDir gets null, so the page is not served it.
        assertNull(client.shouldInterceptRequest(page, request("https://mediafile.example" + private.path)))
        // Any other host gets null, even for a name that looks like a media file.
        assertNull(client.shouldInterceptRequest(page, request("https://www.sample-app.example/a.webp")))
        // A path that names no existing file gets null instead of an empty response.
        assertNull(client.shouldInterceptRequest(page, request("https://mediafile.example/no/such/file.webp")))
    }

    /**
     * A plain GET request, not for the main frame, with no headers, redirect or gesture; only the
     * URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}

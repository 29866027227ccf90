/*
 * Robolectric tests of the export popup that the main page opens through its export bridge call.
 * They cover how back closes the popup, sharing and saving the exported image, the
 * write-permission check by Android version, and the close and vip calls. Each test starts from a
 * newly agreed index screen and opens the popup with export(). The popup's web view then receives
 * the bridge calls that a page script would make.
 */
package site.evvevel.www

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.url
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * Native graphics mode makes Bitmap encoding real, so png() produces bytes that can be decoded
 * again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own agreed index screen.
     */
    private val index = AppFlow.agree()

    private fun export(): WebView {
        // idle() lets the posted main-looper work run before pendingBackHandler is read. The
        // "format=png" argument comes back as the query string of the popup's page.
        call(index.webview, "export", "format=png")
        idle()
        return index.pendingBackHandler!!.webview
    }

    private fun png(): String {
        val out = ByteArrayOutputStream()
        // A 4x4 bitmap encoded as a real PNG data URL, so share and download get an image that
        // decodes, unlike the failure payloads used below.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun exportOpensTheBottomPopupThatBackCloses() {
        val page = export()
        val popup = index.pendingBackHandler!!
        assertTrue(popup.popup.isShowing)
        assertEquals("file:///android_asset/pages/app_export.html?format=png", url(page))
        assertTrue(AppFlow.bridge(page) is app.actions.MainJsBridge.ShareJsBridge)
        // Half a second of looper time lets delayed work finish before the popup's texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(AppFlow.texts(popup.popup.contentView).contains(index.mkapp.i18n.value!!.canvas_export))
        // The first back closes the popup and destroys its page. The second, with no popup left,
        // reaches the main page as an onBackPressed() script.
        index.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(popup.popup.isShowing)
        assertTrue(shadowOf(page).wasDestroyCalled())
        assertNull(index.pendingBackHandler)
        index.onBackPressed()
        assertEquals("onBackPressed()", lastScript(index.webview))
    }

    @Test
    fun shareWritesTheImageAndOffersItToOtherApps() {
        val page = export()
        call(page, "share", png())
        idle()
        // The image is written under the fixed name evvevel_share.png in the external cache. The
        // chooser wraps an image/png intent whose stream is a content uri from the app's file
        // provider authority.
        val file = File(index.externalCacheDir, "evvevel_share.png")
        assertTrue(file.length() > 0)
        val chooser = shadowOf(index).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("site.evvevel.www.provider", uri.authority)
    }

    @Test
    fun anUnsupportedTypeOrAnUnreadableImageIsNotShared() {
        val page = export()
        // Two failures in turn: an unknown MIME type, then a PNG type whose payload is not a
        // readable image. Each one adds exactly one toast with the same message and starts
        // nothing, so the toast count goes 1, then 2.
        for ((shown, url) in listOf("data:text/x-unknown;base64,AAAA", "data:image/png;base64,AAAA").withIndex()) {
            call(page, "share", url)
            idle()
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            assertEquals(index.mkapp.i18n.value!!.export_share_unsupport, ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(index).nextStartedActivity)
        }
    }

    @Test
    fun exportFromThePagesThreadReplacesTheOpenPopup() {
        // The first popup is kept so the test can check that a second export closes it instead of
        // adding another.
        val first = export().let { index.pendingBackHandler!!.popup }
        // Bridge methods run on the web view's own thread, not the UI thread.
        Thread { call(index.webview, "export", "format=jpg") }.apply { start() }.join()
        idle()
        assertFalse(first.isShowing)
        // The jpg format in the url shows that pendingBackHandler now holds the second popup.
        assertEquals("file:///android_asset/pages/app_export.html?format=jpg", url(index.pendingBackHandler!!.webview))
    }

    @Test
    fun aDownloadedImageIsSavedInTheMediaFolder() {
        val download = shadowOf(export()).downloadListener
        // The download listener gets a data URL directly. The saved file is named as 8 digits, an
        // underscore and 6 digits plus .png, not after the "canvas.png" argument.
        download.onDownloadStart(png(), "", "canvas.png", "image/png", 0)
        val saved = File(index.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "").listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("\\d{8}_\\d{6}\\.png")))
        assertEquals("保存成功：" + saved.absolutePath, ShadowToast.getTextOfLatestToast())
        // An unknown type saves nothing, so the folder still holds only the first file.
        download.onDownloadStart("data:x/unknown;base64,AAAA", "", "a", "x/unknown", 0)
        assertEquals(1, saved.parentFile!!.listFiles()!!.size)
    }

    @Test
    fun checkPermissionDownloadsAtOnceFromAndroid10AndAsksBelow() {
        val page = export()
        call(page, "checkPermission")
        idle()
        assertEquals("window.doDownload()", lastScript(page))
        assertNull(shadowOf(index).lastRequestedPermission)
        call(page, "close")
        idle()
        // A fresh popup is opened so the second check runs on a page whose last script is not
        // already window.doDownload().
        val again = export()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            call(again, "checkPermission")
            idle()
        } finally {
            // SDK_INT is restored in finally, so the real version comes back even if the call
            // throws.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val request = shadowOf(index).lastRequestedPermission
        assertEquals(89836108, request.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertNotEquals("window.doDownload()", lastScript(again))
        shadowOf(index).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granting alone does nothing. The result delivered with request code 89836108 and grant
        // 0, PERMISSION_GRANTED, is what lets the held download run.
        index.onRequestPermissionsResult(89836108, request.requestedPermissions, intArrayOf(0))
        assertEquals("window.doDownload()", lastScript(again))
    }

    @Test
    fun closeDismissesThePopupAndVipOpensTheVipScreen() {
        val page = export()
        val popup = index.pendingBackHandler!!.popup
        // vip starts VipActivity directly. close then dismisses the popup through posted work, so
        // idle() comes before the checks.
        call(page, "vip", true)
        assertEquals(VipActivity::class.java.name, shadowOf(index).nextStartedActivity.component!!.className)
        call(page, "close")
        idle()
        assertFalse(popup.isShowing)
        assertNull(index.pendingBackHandler)
    }
}

/*
 * Exercises the media picker that the main page opens with pickMedia. A fake media store provider
 * supplies image rows and their PNG bytes, the test grants or denies permissions by hand, and the
 * picker's list and footer pages are driven with AppFlow.call. The picker reports through
 * class-level state, MkMediaPickerActivity.resultCallback and config, which outlives a test, so
 * forget clears both along with the fake rows after each test. The main page gets the answer as a
 * chooseMediaCallback script: null when nothing is picked or the pick is cancelled, otherwise a
 * path under the mediafile host to a WebP in the external cache. Native graphics mode makes PNG
 * and WebP encoding and decoding real, so pixel sizes can be checked.
 */
package site.evvevel.www

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.dialog.PermissionDialog
import maker.apppages.MkMediaPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.prefs
import site.evvevel.www.AppFlow.url
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPickerTest {
    /**
     * A fresh main screen per test, since JUnit creates a new instance for each.
     */
    private val index = AppFlow.agree()

    init {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }

    @After
    fun forget() {
        // The rows list and the picker's callback and config are shared across tests, so they are
        // reset after every test.
        FakeMediaStore.rows.clear()
        MkMediaPickerActivity.resultCallback = null
        MkMediaPickerActivity.config = null
    }

    private fun image(id: Long, path: String, width: Int, height: Int) {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        // Columns in order: id, path, byte size and MIME type; the size is the encoded PNG's
        // length, which is never 0.
        FakeMediaStore.rows.add(arrayOf(id, path, out.size().toLong(), "image/png"))
        // Reading the content URI for this id returns the same PNG bytes, so the image can
        // actually be decoded.
        shadowOf(index.application.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/$id")) {
            ByteArrayInputStream(out.toByteArray())
        }
    }

    /**
     * Opens the picker the way the main page does, checks the started screen is the picker, and
     * returns it launched.
     */
    private fun picker(): MkMediaPickerActivity {
        call(index.webview, "pickMedia")
        idle()
        val intent = shadowOf(index).nextStartedActivity
        assertEquals(MkMediaPickerActivity::class.java.name, intent.component!!.className)
        return AppFlow.launch(MkMediaPickerActivity::class.java, intent)
    }

    private fun media(picker: MkMediaPickerActivity) = picker.findViewById<android.webkit.WebView>(R.id.mediaList)!!

    private fun footer(picker: MkMediaPickerActivity) = picker.findViewById<android.webkit.WebView>(R.id.mediaFooter)!!

    private fun until(done: () -> Boolean) {
        // Polls for up to 10 s, sleeping 20 ms and running main-thread work between checks, so
        // work finishing on another thread can land. It returns quietly at the deadline and leaves
        // the assertions that follow to fail.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun pickMediaAsksForThePermissionThenShowsTheGalleryInAlbums() {
        image(3, "/storage/emulated/0/DCIM/Camera/c.png", 8, 8)
        image(2, "/storage/emulated/0/Pictures/b.png", 8, 8)
        image(1, "/storage/emulated/0/DCIM/Camera/a.png", 8, 8)
        // A row with size 0; it ends up in no album, since Camera lists only ids 3 and 1.
        FakeMediaStore.rows.add(arrayOf(9L, "/storage/emulated/0/DCIM/Camera/empty.png", 0L, "image/png"))
        val picker = picker()
        assertEquals("file:///android_asset/pages/app_media_picker.html", url(media(picker)))
        call(media(picker), "loadMedias")
        idle()
        val notice = picker.findViewById<android.view.View>(android.R.id.content)!!
        // Before permission is granted, the picker shows the media notice and getMedias answers
        // with an empty list.
        assertTrue(AppFlow.texts(notice).contains(index.mkapp.i18n.value!!.mediapicker_notify_media))
        call(media(picker), "getMedias").let { assertEquals("[]", it) }
        // Confirming the notice is what triggers the permission request, made with the picker's
        // media request code.
        click(notice, index.mkapp.i18n.value!!.app_confirm)
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(88200288, request.requestCode)
        shadowOf(picker).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Once permission is granted, the picker runs loadMedias() again in the list page.
        picker.onRequestPermissionsResult(88200288, request.requestedPermissions, intArrayOf(0))
        assertEquals("loadMedias()", lastScript(media(picker)))
        val albums = com.google.gson.JsonParser.parseString(call(media(picker), "getMedias") as String).asJsonArray
        // Albums take the name of the folder holding each file, so the two Camera images share one
        // album and b.png forms Pictures.
        assertEquals(listOf("Camera", "Pictures"), albums.map { it.asJsonObject["name"].asString })
        // Within Camera the ids come in the order 3, 1.
        assertEquals(listOf(3L, 1L), albums[0].asJsonObject["medias"].asJsonArray.map { it.asJsonObject["id"].asLong })
        // A picker started by pickMedia from the main page allows one item.
        assertEquals(1, com.google.gson.JsonParser.parseString(call(media(picker), "getConfig") as String).asJsonObject["limit"].asInt)
    }

    @Test
    fun doneWithNothingPickedAnswersTheMainPageWithNull() {
        val picker = picker()
        // What the page sends when nothing is picked.
        call(media(picker), "done", "")
        idle()
        // An empty done string counts as no pick: the main page gets null, the picker finishes,
        // and the callback is cleared.
        assertEquals("chooseMediaCallback(null)", lastScript(index.webview))
        assertTrue(picker.isFinishing)
        assertNull(MkMediaPickerActivity.resultCallback)
    }

    @Test
    fun doneGivesTheMainPageACompressedWebp() {
        // 2000 × 1000 pixels, picked below by id with its MIME type and a size.
        image(1, "/storage/emulated/0/DCIM/Camera/a.png", 2000, 1000)
        val picker = picker()
        call(media(picker), "done", "[{\"id\":1,\"mime\":\"image/png\",\"size\":3}]")
        idle()
        // The WebP is written off the main thread, so the test waits until the picker finishes
        // before reading the script.
        until { picker.isFinishing }
        val script = lastScript(index.webview)!!
        assertTrue(script, script.startsWith("chooseMediaCallback({\"path\":\"https://mediafile.example"))
        // The text after the mediafile host up to the closing quote is an absolute file path,
        // sitting directly in externalCacheDir.
        val file = File(script.substringAfter("https://mediafile.example").substringBefore("\""))
        assertEquals(index.externalCacheDir, file.parentFile)
        assertTrue(file.name.endsWith(".webp"))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // 2000 × 1000 comes back as 1280 × 640: scaled by 0.64, keeping the 2:1 shape.
        assertEquals(1280, options.outWidth)
        assertEquals(640, options.outHeight)
        assertEquals("image/webp", options.outMimeType)
        assertNull(MkMediaPickerActivity.resultCallback)
    }

    @Test
    fun backCancelsThePick() {
        val picker = picker()
        // Back ends the pick just like done with nothing picked.
        picker.onBackPressed()
        assertEquals("chooseMediaCallback(null)", lastScript(index.webview))
        assertTrue(picker.isFinishing)
        assertNull(MkMediaPickerActivity.resultCallback)
    }

    @Test
    fun aDeniedPermissionWithoutRationaleIsRecorded() {
        val picker = picker()
        val denied = intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        // While the system would still show a rationale, a denial records nothing. Once it would
        // not, reject_media becomes "true".
        shadowOf(picker.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        picker.onRequestPermissionsResult(88200288, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), denied)
        assertFalse(prefs().contains("reject_media"))
        shadowOf(picker.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false)
        picker.onRequestPermissionsResult(88200288, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), denied)
        assertEquals("true", prefs().getString("reject_media", ""))
        // A rejection already recorded, in any JSON form, is left as it is.
        prefs().edit().putString("reject_media", " true").commit()
        picker.onRequestPermissionsResult(88200288, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), denied)
        assertEquals(" true", prefs().getString("reject_media", ""))
        // The camera request code records its own key, reject_camera, apart from the media one.
        picker.onRequestPermissionsResult(99206108, arrayOf(Manifest.permission.CAMERA), denied)
        assertEquals("true", prefs().getString("reject_camera", ""))
    }

    @Test
    fun takePhotoAsksForTheCameraThenStartsIt() {
        // On a device the public Pictures folder lies in external storage, as FileProvider expects.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        val picker = picker()
        val camera = ComponentName("camera", "camera.Capture")
        shadowOf(picker.packageManager).addActivityIfNotPresent(camera)
        // A fake camera activity with an ACTION_IMAGE_CAPTURE filter in the default category makes
        // the capture intent resolvable.
        shadowOf(picker.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        call(footer(picker), "takePhoto")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        // takePhoto first shows a PermissionDialog; confirming it closes the dialog and requests
        // the camera permission with the camera request code.
        click(dialog.window!!.decorView, index.mkapp.i18n.value!!.app_confirm)
        assertFalse(dialog.isShowing)
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(99206108, request.requestCode)
        shadowOf(picker).grantPermissions(Manifest.permission.CAMERA)
        picker.onRequestPermissionsResult(99206108, request.requestedPermissions, intArrayOf(0))
        val capture = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera is handed a content URI from the app's own provider authority as its output.
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("site.evvevel.www.provider", output.authority)
        // A cancelled capture leaves no file at photoPath.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_CANCELED, null)
        assertFalse(File(picker.photoPath!!).exists())
    }

    private fun click(view: android.view.View, text: String) {
        (AppFlow.findText(view, text)!!.parent as android.view.View).performClick()
        idle()
    }
}

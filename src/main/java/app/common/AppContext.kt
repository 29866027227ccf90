package app.common

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast
import androidx.lifecycle.LiveData
import app.actions.MainJsBridge
import app.actions.MainViewModel
import app.shell.App
import app.shell.PopupHelper
import java.io.File
import maker.webview.SimpleWebview

/**
 * The running application, reachable from code that holds no context, and the app-wide helpers
 * that go with it.
 */
object AppContext {
    /**
     * Set first thing in App.onCreate.
     */
    @JvmStatic
    lateinit var instance: App

    /**
     * Columns that the media picker reads from the media store.
     */
    @JvmField
    val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.MIME_TYPE
    )

    @JvmStatic
    fun get(): App = instance

    @JvmStatic
    fun toast(message: String?) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Serves the local media files that pages address under the mediafile pseudo host; any other
     * request is left to the web view (null).
     */
    @JvmStatic
    fun interceptRequest(request: WebResourceRequest): WebResourceResponse? =
        MainJsBridge.FileWebViewClient().shouldInterceptRequest(null, request)

    /**
     * Picks the strings of the app's current language (zh-cn when it has none) and keeps the
     * language for the next start.
     */
    @JvmStatic
    fun applyLanguage(app: MainViewModel) {
        app.loadStrings()
        PopupHelper.saveConfig(app.languageData.value, "language")
    }

    /**
     * Tells a page whether the night theme is on, through its window.nightMode(dark) if it has
     * one.
     */
    @JvmStatic
    fun bindNightMode(webview: SimpleWebview, nightMode: LiveData<Boolean>?) {
        val dark = nightMode?.value ?: return
        webview.evaluateJs("!window.nightMode || nightMode($dark)")
    }

    /**
     * Tells a page the app's language, through its window.language(lang) if it has one.
     */
    @JvmStatic
    fun bindLanguage(webview: SimpleWebview, language: LiveData<String>?) {
        val lang = language?.value ?: return
        webview.evaluateJs("!window.language || language('$lang')")
    }

    /**
     * The app's folder for saved pictures (type 1) or other media, created when missing; null
     * when external storage has none.
     */
    @JvmStatic
    fun getMediaDir(context: Context, type: Int): File? {
        val dir = context.getExternalFilesDir(if (type == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)
        return if (dir != null && (dir.exists() || dir.mkdirs())) dir else null
    }
}

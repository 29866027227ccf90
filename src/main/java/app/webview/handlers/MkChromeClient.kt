package app.webview.handlers

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import maker.apppages.MkMediaPickerActivity
import maker.modulles.MkMediaCompressConfig
import maker.modulles.MkMediaPickerConfig
import maker.webview.MkWebview

/**
 * Answers a page's file input with the app's media picker, when the web view allows choosing
 * files; compressed when the web view asks for it.
 */
class MkChromeClient(private val webview: MkWebview, private val owner: MkWebview) : WebChromeClient() {
    override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams?): Boolean {
        if (!owner.enableChooseFile) return false
        val multiple = params?.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        MkMediaPickerActivity.config = MkMediaPickerConfig(if (multiple) 9 else 1,
            if (owner.compressMedia) MkMediaCompressConfig(1280f, null, null) else null)
        MkMediaPickerActivity.resultCallback = { results ->
            filePathCallback.onReceiveValue(results?.map { it.compressDist ?: Uri.parse(it.src) }?.toTypedArray())
        }
        webview.context.startActivity(Intent(webview.context, MkMediaPickerActivity::class.java))
        return true
    }
}

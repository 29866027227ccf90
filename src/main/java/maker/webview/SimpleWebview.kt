/*
 * WebView base with a transparent background and shared settings: JavaScript and DOM storage on,
 * zoom off, and file and content URLs readable.
 */
package maker.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.permissions.NoopCallback

open class SimpleWebview(ctx: Context, attrs: AttributeSet?): WebView(ctx, attrs) {
    init {
        setBackgroundColor(Color.TRANSPARENT)

        val settings = settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.blockNetworkImage = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        // 设置内置的缩放控件
        settings.builtInZoomControls = false
        // 隐藏原生的缩放控件
        settings.displayZoomControls = false
        // 设置最小字体
        settings.minimumFontSize = 6
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.defaultTextEncodingName = "utf-8"
        // Pages loaded from file: URLs may read other file: URLs, but universal access stays off
        // so they cannot reach other origins.
        settings.allowFileAccessFromFileURLs = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Runs a script in the loaded page; the activities call page functions such as onBackPressed()
     * and onSocialAuth() this way.
     */
    fun evaluateJs(js: String) = evaluateJavascript(js, NoopCallback(1))
}

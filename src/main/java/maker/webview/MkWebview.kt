/*
 * SimpleWebview set up with this package's page and chrome clients, a hardware layer, and
 * text-selection menus routed through CustomActionModeCallback.
 */
package maker.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import app.webview.handlers.CustomActionModeCallback
import app.webview.handlers.MkChromeClient
import app.webview.handlers.MkWebViewClient

open class MkWebview(ctx: Context, attrs: AttributeSet?): SimpleWebview(ctx, attrs) {
    /**
     * Option flags start off; IndexActivity turns enableChooseFile on for its main view.
     */
    var enableChooseFile = false
    var compressMedia = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webViewClient = MkWebViewClient(this)
        webChromeClient = MkChromeClient(this, this)
    }

    final override fun destroy() {
        // The chrome client is dropped only after the superclass has destroyed the view.
        super.destroy()
        webChromeClient = null
    }

    /**
     * Both overloads wrap the caller's callback, so every action mode started here goes through
     * CustomActionModeCallback.
     */
    final override fun startActionMode(callback: ActionMode.Callback): ActionMode = super.startActionMode(CustomActionModeCallback(callback))

    final override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode = super.startActionMode(CustomActionModeCallback(callback), type)
}

package app.shell

import android.widget.PopupWindow
import maker.webview.MkWebview

/**
 * 弹窗
 */
class PopupHolder(@JvmField val popup: PopupWindow, @JvmField val webview: MkWebview, @JvmField val callback: () -> Unit)

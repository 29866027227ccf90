package app.shell

import android.widget.PopupWindow
import maker.webview.MkWebview

/**
 * 弹窗
 */
class PopupHolder(val popup: PopupWindow, val webview: MkWebview, val callback: () -> Unit)

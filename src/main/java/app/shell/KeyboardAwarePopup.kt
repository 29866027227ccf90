/*
 * Places an invisible popup over the activity so that window resizes caused by the soft keyboard
 * show up as layout changes of its content view. The popup is zero wide, as tall as the window and
 * resizes with soft input. Layout changes go to KeyboardLayoutListener together with the callback.
 * visibleFrame and lastHeight are plain JVM fields open to other code.
 */
package app.shell

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.shell.ThemedActivity.ScreenCallback

/**
 * 透明、零宽、全高的弹窗，通过内容视图的布局变化回调跟踪窗口可见区域
 */
class KeyboardAwarePopup(context: Activity, callback: ScreenCallback) : PopupWindow(context) {

    companion object {
        const val NO_OFFSET = 0
    }

    @JvmField val visibleFrame = Rect()
    @JvmField var lastHeight = 0

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setInputMethodMode(INPUT_METHOD_NEEDED)
        val metrics = DisplayMetrics()
        contentView = View(context)

        contentView.addOnLayoutChangeListener(KeyboardLayoutListener(this, context, metrics, callback))
        val view = context.window.decorView
        // Showing is posted to the decor view so that it runs once the window can host a popup.
        view.post {
            showAtLocation(view, Gravity.NO_GRAVITY, NO_OFFSET, NO_OFFSET)
        }
    }

}

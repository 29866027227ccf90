/*
 * Routes scroll gestures from a drawing web view. Vertical scrolls stop the home web view's
 * parents from intercepting touches, and horizontal scrolls allow it again.
 */
package app.actions

import maker.webview.MKDrawWebview
import site.evvevel.www.IndexActivity

class TouchInterceptListener(private val activity: IndexActivity) : MKDrawWebview.DrawListener {
    override fun onScrollVertical() {
        activity.homeWebview.requestDisallowInterceptTouchEvent(true)
    }

    override fun onScrollHorizontal() {
        activity.homeWebview.requestDisallowInterceptTouchEvent(false)
    }
}

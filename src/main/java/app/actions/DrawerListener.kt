/*
 * Keeps the main content in step with the side drawer. As the drawer slides, the content layout
 * shifts by the same fraction of the drawer width and an overlay view fades in. Web view focus is
 * dropped while the drawer moves and restored once it is fully closed.
 */
package app.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import site.evvevel.www.IndexActivity

class DrawerListener(
    private val activity: IndexActivity,
    private val layout: ConstraintLayout,
    private val view: View
) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        activity.webview.clearFocus()
        // The offset scales the width: with a 300 px drawer half open (0.5), the layout moves 150
        // px and the overlay alpha is 0.5.
        activity.drawerWidth.times(slideOffset).let {
            layout.translationX = it
            view.alpha = slideOffset
            // Only a fully closed drawer returns focus to the web view, undoing the clearFocus
            // above.
            if (slideOffset == 0.0f) {
                activity.webview.requestFocus(View.FOCUS_DOWN)
            }
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        activity.drawerWidth.let {
            layout.translationX = it.toFloat()
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        layout.translationX = 0.0f
        view.alpha = 0.0f
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}

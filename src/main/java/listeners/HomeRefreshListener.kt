package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import site.evvevel.www.IndexActivity

/**
 * Pull to refresh on the drawer's home page reloads it; the page ends the indicator with
 * reloading(false).
 */
class HomeRefreshListener(private val mode: Int, private val activity: IndexActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.homeWebview.reload()
    }
}

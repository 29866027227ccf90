/*
 * MainViewModel hooks for this app: VIP and user pages open as new activities, and the dialog
 * request is handed to CoroutineLauncher with the keyboard callback.
 */
package site.evvevel.www

import android.content.Intent
import app.actions.MainViewModel
import app.shell.ThemedActivity
import support.CoroutineLauncher

class CNApplication : MainViewModel() {
    override fun openVipPage(activity: ThemedActivity) {
        activity.startActivity(Intent(activity, VipActivity::class.java))
    }

    override fun showDialog(activity: ThemedActivity, callback: IndexActivity.KeyboardHeightCallback) {
        CoroutineLauncher.launch(activity, callback)
    }

    override fun openUserPage(userProps: String, activity: IndexActivity) {
        activity.startActivity(Intent(activity, UserActivity::class.java).apply {
            // Passes userProps unchanged under the "userProps" extra key.
            putExtra("userProps", userProps)
        })
    }
}

package app.actions

import app.shell.ThemedActivity
import app.util.UiTask

/**
 * Opens the gift popup that pages ask for with gift(query).
 */
object GiftHelper {
    @JvmStatic
    fun handle(query: String, activity: ThemedActivity) {
        activity.runOnUiThread(UiTask(activity, 4, query))
    }
}

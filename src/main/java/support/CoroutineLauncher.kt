package support

import app.shell.ScreenData
import app.shell.ThemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Starts the keyboard watch of a screen on the main thread, from wherever it is asked for.
 */
object CoroutineLauncher {
    fun launch(activity: ThemedActivity, callback: (ScreenData) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) { activity.showPopup(callback) }
    }
}

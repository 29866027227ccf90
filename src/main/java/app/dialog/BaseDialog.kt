package app.dialog

import android.app.Dialog
import android.view.View
import app.shell.ThemedActivity

/**
 * A dialog over one of the app's screens, with a title above its content.
 */
open class BaseDialog(val activity: ThemedActivity) : Dialog(activity) {
    fun setContent(view: View, title: String?) {
        setTitle(title)
        setContentView(view)
    }
}

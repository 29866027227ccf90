package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A spinner shown over the screen while the app waits for another app or for work in the
 * background; it shows as soon as it is made.
 */
class LoadingDialog(activity: Activity, cancelable: Boolean) : Dialog(activity) {
    init {
        setCancelable(cancelable)
        setContentView(ProgressBar(activity))
        show()
    }
}

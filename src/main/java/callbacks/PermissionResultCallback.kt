package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import maker.apppages.MkMediaPickerActivity

/**
 * Back from the app's settings, where the user may have granted the media permission: the
 * gallery is read again.
 */
class PermissionResultCallback(private val mode: Int, private val activity: MkMediaPickerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.loadMedias()
    }
}

package results

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import site.evvevel.www.IndexActivity

/**
 * Back from the app's settings page that the main page opened: a download that waited for the
 * write permission goes on once the permission is there.
 */
class ActivityResultHandler(private val mode: Int, private val activity: IndexActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.permissionCallback?.invoke()
        }
    }
}

package app.permissions

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.dialog.PermissionDialog
import kotlin.jvm.internal.Ref
import maker.apppages.MkMediaPickerActivity

/**
 * The footer's take-photo button: with the camera permission (and, before Android 10, the write
 * permission) the camera opens; without, the permission dialog explains and asks.
 */
class TakePhotoRunnable(private val activity: MkMediaPickerActivity, private val mode: Int) : Runnable {
    override fun run() {
        val permissions = mutableListOf("android.permission.CAMERA")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            activity.launchCamera()
            return
        }
        val code = Ref.IntRef()
        // 99206108 asks for the camera alone, 99206888 for the camera and the write permission.
        code.element = if (missing.size > 1) 99206888 else 99206108
        val config = activity.getPermissionConfig()
        config.notifyContent = config.notifyCamera
        val dialog = PermissionDialog(activity, config, 1)
        config.callback = CameraPermissionCallback(dialog, activity, missing, code)
        dialog.show()
    }
}

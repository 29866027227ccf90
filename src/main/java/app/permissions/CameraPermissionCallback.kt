/*
 * Handles the button pressed in the dialog shown before the camera is used. A negative button only
 * closes the dialog. Any other button reads two saved refusal flags and then either asks the
 * system for the permissions again or opens the app settings page. After that it closes the dialog
 * and clears the callback held in the activity's permission config.
 */
package app.permissions

import android.content.Context
import app.common.AppContext
import androidx.core.app.ActivityCompat
import app.dialog.PermissionDialog
import app.shell.JsonUtil
import app.shell.fromJsonOrNull
import kotlin.jvm.internal.Ref
import maker.apppages.MkMediaPickerActivity

/**
 * 相机权限回调
 */
class CameraPermissionCallback(
    private val dialog: PermissionDialog,
    private val activity: MkMediaPickerActivity,
    private val permissions: List<String>,
    private val requestCode: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        if (button < 0) {
            return dialog.dismiss()
        }

        val pref = AppContext.get().getSharedPreferences("makerlw.config", Context.MODE_PRIVATE)
        val rejectCamera = pref.getString("reject_camera", "").isJsonAndTrue()
        val rejectWrite = pref.getString("reject_write", "").isJsonAndTrue()

        if (!rejectCamera && !rejectWrite) {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode.element)
        } else {
            //已经勾选不再提示,需要提示去设置界面去打开权限
            MkMediaPickerActivity.openAppSettings(activity, activity.permissionLauncher)
        }

        dialog.dismiss()
        activity.getPermissionConfig().callback = null
    }

    /**
     * A flag counts as set only when the stored string parses as JSON true. A null, empty,
     * unparsable or false value gives false.
     */
    private fun String?.isJsonAndTrue(): Boolean {
        if (isNullOrEmpty()) return false
        return try {
            JsonUtil.gson.fromJsonOrNull(Boolean::class.javaObjectType, this) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}

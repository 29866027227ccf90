/*
 * Once the user confirms a storage prompt, decides whether to ask the system for the given
 * permissions or to open the app settings page. The choice rests on refusal flags stored as JSON
 * strings in the "makerlw.config" shared preferences. Which flags are read depends on the Android
 * version.
 */
package app.permissions

import android.content.Context
import android.os.Build
import app.common.AppContext
import androidx.core.app.ActivityCompat
import app.shell.JsonUtil
import app.shell.fromJsonOrNull
import kotlin.jvm.internal.Ref
import maker.apppages.MkMediaPickerActivity

/**
 * 存储权限回调
 */
class StoragePermissionCallback(
    private val activity: MkMediaPickerActivity,
    private val permissions: List<String>,
    private val requestCode: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        // From TIRAMISU on, only the media flag is read. On older versions, either the storage
        // flag or the write flag being set sends the user to settings, and the request is made
        // only when both are clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //tiramisu
            val rejectMedia = readFlag("reject_media")
            if (rejectMedia) {
                //已经勾选不再提示,需要提示去设置界面去打开权限
                MkMediaPickerActivity.openAppSettings(activity, activity.permissionLauncher)
            } else {
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode.element)
            }
        } else {
            val rejectStorage = readFlag("reject_storage")

            if (rejectStorage) {
                //已经勾选不再提示,需要提示去设置界面去打开权限
                MkMediaPickerActivity.openAppSettings(activity, activity.permissionLauncher)
            } else {
                val rejectWrite = readFlag("reject_write")
                if (rejectWrite) {
                    //已经勾选不再提示,需要提示去设置界面去打开权限
                    MkMediaPickerActivity.openAppSettings(activity, activity.permissionLauncher)
                } else {
                    ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode.element)
                }
            }
        }
    }

    /**
     * Reads the flag fresh from preferences on every call. A missing, empty, unparsable or false
     * value yields false, so the permission request goes ahead.
     */
    private fun readFlag(key: String): Boolean {
        val context = AppContext.get()
        val pref = context.getSharedPreferences("makerlw.config", Context.MODE_PRIVATE)
        val value = pref.getString(key, "")
        if (value.isNullOrEmpty()) return false
        return try {
            JsonUtil.gson.fromJsonOrNull(Boolean::class.javaObjectType, value) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

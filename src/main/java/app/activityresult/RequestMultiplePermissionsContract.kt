/*
 * Asks for a set of runtime permissions through the activity result API and reports one grant flag
 * per permission. createIntent packs the permission array into a request-permissions intent.
 * Before that intent is dispatched, getSynchronousResult can answer at once when nothing is asked
 * or when every permission is already held. Otherwise parseResult reads back the names and grant
 * codes from the returned intent.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * 一种请求 [ComponentActivity.requestPermissions] 的 [ResultContract]，接收一个权限字符串数组作为输入，并返回一系列布尔值，
 * 用来表示每个权限的返回结果。
 */
class RequestMultiplePermissionsContract : ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * Returning null means at least one permission is not yet granted, so the caller must launch
     * the intent.
     */
    override fun getSynchronousResult(
        context: ComponentActivity, input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // 如果没有权限可请求，则为 true
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // 如果我们获得了所有所需权限的授权，则为 true
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            return SynchronousResult(input.associate { it to true })
        }

        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled request or a missing intent gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        // Names and codes are paired by position, and zip stops at the shorter list. For example,
        // names [A, B] with codes [GRANTED, DENIED] give {A=true, B=false}.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.filterNotNull().zip(result).toMap() as Map<String, Boolean>
    }
}

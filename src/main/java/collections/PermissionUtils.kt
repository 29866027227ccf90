package collections

import android.content.pm.PackageManager

object PermissionUtils {
    /**
     * True when any of the grant results is a denial.
     */
    @JvmStatic
    fun containsDenied(grantResults: IntArray): Boolean = grantResults.contains(PackageManager.PERMISSION_DENIED)
}

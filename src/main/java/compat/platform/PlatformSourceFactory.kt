/*
 * Picks the IntSource for this runtime from the Android SDK level, which is read reflectively so
 * the class still loads where android.os.Build is absent.
 */
package compat.platform

import compat.suppressed.SuppressedHandler
import random.platform.PlatformIntSource
import random.source.DefaultRandomSource
import random.source.IntSource

internal open class PlatformSourceFactory : SuppressedHandler() {
    final override fun createRandomSource(): IntSource {
        return when {
            SdkVersion.SDK_INT == null -> PlatformIntSource()
            // Only levels 1–33 use DefaultRandomSource; e.g. 33 gets it, while 34 or an unreadable
            // level gets PlatformIntSource.
            SdkVersion.SDK_INT < 34 -> DefaultRandomSource()
            else -> PlatformIntSource()
        }
    }

    // SDK 版本，读取失败或不大于 0 时为 null
    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}

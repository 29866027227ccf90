/*
 * Attaches a suppressed exception to its cause, choosing by Android SDK level between
 * Throwable.addSuppressed and the ThrowableHandler fallback.
 */
package compat.suppressed

import compat.base.ThrowableHandler

internal open class SuppressedHandler : ThrowableHandler() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when {
            SdkVersion.SDK_INT == null -> cause.addSuppressed(exception)
            // Only levels 1–18 take the inherited path; e.g. 18 uses super, while 19 or an
            // unreadable level calls Throwable.addSuppressed directly.
            SdkVersion.SDK_INT < 19 -> super.addSuppressed(cause, exception)
            else -> cause.addSuppressed(exception)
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

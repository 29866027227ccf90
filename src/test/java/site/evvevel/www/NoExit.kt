package site.evvevel.www

import java.security.Permission

/**
 * Keeps the app's own System.exit from ending the test run: while a block runs, an exit throws
 * Exit instead.
 */
@Suppress("DEPRECATION", "removal")
object NoExit {
    class Exit(val status: Int) : SecurityException("exit $status")

    fun during(block: () -> Unit) {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw Exit(status)
            override fun checkPermission(perm: Permission) {}
        })
        try {
            block()
        } finally {
            System.setSecurityManager(previous)
        }
    }
}

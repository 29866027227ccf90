/*
 * Runs image compression on the IO dispatcher and hands the result back on the UI thread. The
 * wrapper callback closes the loading dialog, then passes the URI, or null on failure, to the
 * caller's callback.
 */
package app.shell

import android.net.Uri
import app.dialogs.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maker.modulles.MkMediaCompressConfig
import maker.modulles.MkMediaResult

/**
 * 图片压缩
 */
suspend fun ThemedActivity.compressMediaToCoroutine(
    media: MkMediaResult, config: MkMediaCompressConfig, dialog: LoadingDialog, callback: ((Uri?) -> Unit)
) {

    withContext(Dispatchers.IO) {
        compressMediaCoroutine(media, config, CompressMediaToCallback(this@compressMediaToCoroutine, dialog, callback))
    }
}

/**
 * 在主线程上派发压缩结果
 */
private class CompressMediaToCallback(
    private val themedActivity: ThemedActivity,
    private val dialog: LoadingDialog,
    private val callback: ((Uri?) -> Unit)
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // The compression code calls back from the IO thread, so the dialog and the caller's
        // callback are moved to the UI thread here.
        themedActivity.runOnUiThread {
            dialog.dismiss()
            callback(uri)
        }
    }
}

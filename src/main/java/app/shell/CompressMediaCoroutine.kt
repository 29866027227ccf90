/*
 * Shrinks a picked image into a WebP file and reports its URI through the callback. JPEG, WebP,
 * GIF and PNG inputs are decoded and scaled down so the longer side fits config.maxWH. They are
 * then compressed at quality 70 and written to caches/compressed_image.webp in the cache dir. When
 * config.dist is set, the file is copied there under a timestamped name and the cache copy is
 * deleted. Other MIME types pass through with their original URI. A failed decode or an
 * IOException reports null.
 */
package app.shell

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.format.DateFormat
import app.common.AppContext
import maker.modulles.MkMediaCompressConfig
import maker.modulles.MkMediaResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

suspend inline fun ThemedActivity.compressMediaCoroutine(
    media: MkMediaResult,
    config: MkMediaCompressConfig,
    crossinline callback: ((Uri?) -> Unit)
) {

    val mimeType = media.mimeType.lowercase()
    // Every accepted image type, GIF included, is re-encoded as WEBP. A null format means the
    // source URI is returned untouched.
    val compressFormat = when (mimeType) {
        "image/jpeg", "image/webp", "image/gif", "image/png" -> {
            Bitmap.CompressFormat.WEBP
        }

        else -> null
    }


    var outputStream: OutputStream? = null
    try {

        val uri = Uri.parse(media.src)
        if (compressFormat == null) {
            //不处理压缩
            callback(uri)
            return
        }

        val caches = File(cacheDir, "caches")
        if (!caches.exists()) {
            caches.mkdirs()
        }
        // Every call writes to this same file name under caches.
        val file = File(caches, "compressed_image.webp")
        val contentResolver = AppContext.get().contentResolver

        val inputStream = contentResolver.openInputStream(uri)
        val inBitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        if (inBitmap == null) {
            callback(null)
            return
        }

        val width = inBitmap.width.toFloat()
        val height = inBitmap.height.toFloat()

        val bitmap = if (height > config.maxWH || width > config.maxWH) {
            val widthZoom: Float
            val heightZoom: Float

            // Example: a 4000x3000 image with maxWH 1000 has a ratio above 1, so it becomes
            // 1000x750; a 3000x4000 image becomes 750x1000. A square image takes the else branch
            // and gets maxWH on both sides.
            if (width / height > 1) {
                heightZoom = config.maxWH * height / width
                widthZoom = config.maxWH
            } else {
                widthZoom = config.maxWH * width / height
                heightZoom = config.maxWH
            }

            Bitmap.createScaledBitmap(inBitmap, widthZoom.toInt(), heightZoom.toInt(), false)
        } else {
            inBitmap
        }

        val out = ByteArrayOutputStream()
        bitmap.compress(compressFormat, 70, out)

        outputStream = contentResolver.openOutputStream(Uri.fromFile(file))
        outputStream?.write(out.toByteArray())

        if (config.dist == null) {
            callback(Uri.fromFile(file))
        } else {
            config.dist.also { dist ->
                if (!dist.exists()) {
                    dist.mkdirs()
                }
                val now = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis())
                val suffix = config.suffix
                val target = File(dist, if (suffix != null) "$now.webp.$suffix" else "$now.webp")
                //通过io流的方式来转移文件
                file.copyTo(target, overwrite = true)

                file.delete()
                callback(Uri.fromFile(target))
            }
        }
        return
    } catch (e: IOException) {
        e.printStackTrace()
        callback(null)
    } finally {
        outputStream?.close()
    }
}

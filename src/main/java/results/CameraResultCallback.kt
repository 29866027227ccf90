/*
 * Handles the camera's return to the media picker. A photo that is kept goes to the media scanner
 * and the gallery reloads; a cancelled one is deleted.
 */
package results

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.io.File
import maker.apppages.MkMediaPickerActivity

/**
 * The photo the camera took: added to the gallery, which the picker then shows again.
 */
class CameraResultCallback(private val mode: Int, private val activity: MkMediaPickerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val path = activity.photoPath ?: return
        if (result.resultCode != Activity.RESULT_OK) {
            File(path).delete()
            return
        }
        // The scan callback is not on the UI thread, so the reload is posted back to it.
        android.media.MediaScannerConnection.scanFile(activity, arrayOf(path), arrayOf("image/jpeg")) { _, _: Uri? ->
            activity.runOnUiThread { activity.loadGalleryMedias() }
        }
    }
}

/*
 * Turns a pick in the system gallery into the picker's single result and passes it on for
 * compression and finishing.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import maker.apppages.MkMediaPickerActivity

/**
 * An image chosen in the system gallery is the picker's result.
 */
class GalleryResultCallback(private val activity: MkMediaPickerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val type = activity.contentResolver.getType(uri) ?: "image/*"
        activity.compressAndFinish(arrayOf(maker.modulles.MkMediaResult(uri.toString(), 0, type, null, null)))
    }
}

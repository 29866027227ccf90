/*
 * The outcome for one picked item; compressDist is mutable and starts as null.
 */
package maker.modulles

import android.net.Uri

data class MkMediaResult(
    val src: String,
    val size: Long,
    val mimeType: String,
    val type: MkPickerItemType ?,
    var compressDist : Uri?
){

}

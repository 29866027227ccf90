/*
 * Holds the texts and options for a media permission prompt; action passes the chosen value to
 * callback and does nothing when callback is null.
 */
package maker.modulles

class MediaPermissionConfig{
    var callback : ((Int) -> Unit) ? = null
    var showCancel = false
    var type = 0
    var notifyContent = ""
    var title = ""
    var notifyTitle = ""
    var notifyMedia = ""
    var notifyStorage =  ""
    var notifyCamera = ""
    var notifyStorageCompress = ""
    var cameraFail = ""
    var labelConfirm = ""
    var labelCancel = ""
    fun action(value: Int){
        callback?.invoke(value)
    }
}

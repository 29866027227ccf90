/*
 * A picked media entry whose mime setter also sets its type. toResultItem turns the id into a
 * media content URI, choosing the video or images collection by that type.
 */
package maker.modulles

class MkMediaItem {
    var type: MkPickerItemType ? = null
    var id: Long = 0
    var mime : String = ""
        set(value) {
            when {
                // A blank value clears the stored mime but leaves type as it was.
                value.isBlank() -> field = ""
                else -> {
                    // The checks use the original casing, so "image/GIF" is classed as IMAGE and
                    // stored as "image/gif".
                    type = when {
                        value.contains("gif") -> MkPickerItemType.GIF
                        value.contains("video") -> MkPickerItemType.VIDEO
                        else -> MkPickerItemType.IMAGE
                    }
                    field = value.lowercase()
                }
            }
        }
    var size: Long = 0
    constructor()
    constructor(id: Long, type: String, size: Long):this(){
        this.id = id
        this.mime = type
        this.size = size
    }
    /**
     * For example, a VIDEO with id 42 gives a URI ending in video/media/42, while GIF and IMAGE
     * items use the images path.
     */
    fun toResultItem() : MkMediaResult{
        return MkMediaResult(
            (if (type == MkPickerItemType.VIDEO) "content://media/external/video/media/"
            else "content://media/external/images/media/") + id,
            size,
            mime,
            type,
            null
        )
    }
}

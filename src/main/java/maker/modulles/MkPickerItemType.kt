/*
 * The kind of picked media, set by MkMediaItem from its mime string.
 */
package maker.modulles

enum class MkPickerItemType{
    GIF,VIDEO,IMAGE
}

/*
 * A media album with an id, a name, a cover id and its items; name must be set before it is read.
 */
package maker.modulles

class MkAlbum{
    var id: Long = 0
    lateinit var name: String
    var cover: Long = 0
    var medias: MutableList<MkMediaItem> = mutableListOf()
    constructor()
    constructor(id: Long, name: String, cover: Long):this(){
        this.id = id
        this.name = name
        this.cover = cover
    }
}

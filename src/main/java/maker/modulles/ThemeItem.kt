/*
 * A selectable theme with a style resource, a key name, a display title and a light flag; neither
 * constructor sets bg.
 */
package maker.modulles

class ThemeItem {
    var title = ""
    var bg = ""
    var name = ""
    var resId = 0
    var isLight = false
    constructor()
    constructor(resId: Int, name: String, title: String, isLight: Boolean):this(){
        this.resId = resId
        this.name = name
        this.title = title
        this.isLight = isLight
    }
}

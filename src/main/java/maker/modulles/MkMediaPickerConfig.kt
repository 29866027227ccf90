/*
 * Picker options: how many items may be chosen, one by default, and optional compression settings.
 */
package maker.modulles

class MkMediaPickerConfig{
    var limit = 1
    var compreConfig : MkMediaCompressConfig?= null
    constructor()
    constructor(limit: Int, compreConfig: MkMediaCompressConfig?) :this(){
        this.limit = limit
        this.compreConfig = compreConfig
    }
}

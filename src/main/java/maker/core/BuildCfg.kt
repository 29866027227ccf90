/*
 * Holds build settings as nullable mutable fields: version name and code, region, channel id, and
 * base addresses for pages, the API and the CDN.
 */
package maker.core

class BuildCfg(){
    var VERSION_NAME : String? = ""
    var VERSION_CODE : Int ? = null
    var REGION : String? = ""
    var CHANNEL_ID : String? = ""
    var MK_PAGE_BASE : String? = ""
    var MK_API_BASE : String? = ""
    var MK_CDN_BASE : String? = ""
    /**
     * The parameter order differs from the field order, with API base, CDN base and then page
     * base, so positional callers must follow it.
     */
    constructor(
        VERSION_NAME:String?,
        VERSION_CODE : Int?,
        REGION : String?,
        CHANNEL_ID: String?,
        MK_API_BASE: String?,
        MK_CDN_BASE: String?,
        MK_PAGE_BASE : String?,
    ): this(){
        this.VERSION_NAME = VERSION_NAME
        this.VERSION_CODE = VERSION_CODE
        this.CHANNEL_ID = CHANNEL_ID
        this.MK_PAGE_BASE = MK_PAGE_BASE
        this.MK_API_BASE = MK_API_BASE
        this.MK_CDN_BASE = MK_CDN_BASE
        this.REGION = REGION
    }
}

/*
 * Compression options: a maximum width or height bound, an optional destination and an optional
 * suffix.
 */
package maker.modulles

import java.io.File

data class MkMediaCompressConfig(
    val maxWH: Float,
    val dist: File?,
    val suffix: String?
)

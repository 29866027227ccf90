package app.theme

/**
 * The backgrounds of the light and dark themes, the same colours as their mk_l0_bg.
 */
object ThemeMode {
    @JvmField
    val LIGHT = BackgroundInfo("#FFFFFF")

    @JvmField
    val DARK = BackgroundInfo("#1A1A1A")
}

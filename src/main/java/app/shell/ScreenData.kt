/*
 * Heights describing the screen, keyboard and navigation bar.
 */
package app.shell

data class ScreenData(
    @JvmField val keyboardHeight: Int,
    @JvmField val physicalHeight: Int,
    @JvmField val windowHeight: Int,
    @JvmField val contentHeight: Int,
    @JvmField val navBarHeight: Int
)

package app.theme

/**
 * The background colour (#RRGGBB) that the index layout paints behind its pages.
 */
class BackgroundInfo(@JvmField val background2: String?)

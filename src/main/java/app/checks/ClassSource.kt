package app.checks

/**
 * Gives access to the Java class behind a declaration.
 */
interface ClassSource {
    /**
     * Returns the class being described. ClassReference returns the class it was built with.
     */
    fun getJavaClass(): Class<*>
}

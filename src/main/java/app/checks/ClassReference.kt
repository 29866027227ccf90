/*
 * Wraps a Java Class as a ClassSource; two references are equal, and hash alike, exactly when they
 * wrap the same class.
 */
package app.checks

class ClassReference(private val jClass: Class<*>) : ClassSource {
    override fun getJavaClass(): Class<*> = this.jClass

    override fun equals(other: Any?): Boolean =
        (other is ClassReference) && (jClass == other.jClass)

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}

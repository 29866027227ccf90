package app.checks

/**
 * An iterator over an array.
 *
 * @param T the type of element to iterate over.
 * @property array the array to iterate over.
 */
class ArrayIterator<out T>(private val array: Array<out T>) : MutableIterator<T> {
    /**
     * Index of the next element, from 0 to array.size inclusive.
     */
    private var index = 0

    /**
     * Returns `true` if the array has more elements, `false` otherwise.
     */
    override fun hasNext() = index < array.size

    /**
     * Returns the next element of the array.
     *
     * @throws NoSuchElementException if there are no more elements in the array.
     */
    override fun next() = try {
        // The post-increment happens before the bounds failure, so the catch below must undo it.
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Keeps index at array.size, so repeated failed calls leave the state unchanged.
        index--
        throw NoSuchElementException(e.message)
    }

    /**
     * Throws an [UnsupportedOperationException].
     */
    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}

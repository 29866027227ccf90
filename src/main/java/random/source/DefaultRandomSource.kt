/*
 * RandomSource whose Random is fetched from a RandomStorage on each call.
 */
package random.source

import java.util.Random

internal class DefaultRandomSource : RandomSource() {
    private val randomStorage = RandomStorage()
    override fun getRandom(): Random = randomStorage.get()
}

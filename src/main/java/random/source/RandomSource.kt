/*
 * Adapts a java.util.Random to IntSource; nextNonNegativeInt returns values in [0, 2147418112).
 */
package random.source

import java.util.Random

internal abstract class RandomSource : IntSource() {
    abstract fun getRandom(): Random
    final override fun nextInt2(): Int = getRandom().nextInt()
    final override fun nextNonNegativeInt(): Int = getRandom().nextInt(2147418112)
}

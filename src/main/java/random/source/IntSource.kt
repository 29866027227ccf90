/*
 * Integer randomness API; DEFAULT forwards every call to PLATFORM, the runtime-chosen source
 * created once through SourceFactoryLoader.
 */
package random.source

import compat.base.SourceFactoryLoader
import java.io.Serializable

abstract class IntSource {
    abstract fun nextInt2(): Int
    abstract fun nextNonNegativeInt(): Int

    companion object {
        @JvmField
        val DEFAULT = SerializedIntSource()
        @JvmField
        val PLATFORM = SourceFactoryLoader.instance.createRandomSource()
    }

    /**
     * Holds no state of its own; every call reads PLATFORM at call time.
     */
    class SerializedIntSource : IntSource(), Serializable {
        override fun nextInt2() = PLATFORM.nextInt2()
        override fun nextNonNegativeInt() = PLATFORM.nextNonNegativeInt()
    }
}

package app.callbacks

/**
 * Single-argument callable, so an instance can be called as f(x) through invoke.
 */
interface Function1<in P1, out R> : (P1) -> R {
    override operator fun invoke(p1: P1): R
}

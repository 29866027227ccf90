package app.checks

/**
 * A function object that knows how many arguments it takes.
 */
interface FunctionWithArity<out R> {
    val arity: Int
}

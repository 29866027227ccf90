package app.checks

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection.renderLambdaToString
import java.io.Serializable

/**
 * Base class for lambda classes with a fixed arity.
 *
 * @param R the return type of the lambda.
 * @property arity the arity of the lambda.
 */
abstract class Lambda<out R>(final override val arity: Int) : FunctionBase<R>, Serializable {

    /**
     * Text comes from renderLambdaToString rather than the default Object form.
     */
    override fun toString(): String = renderLambdaToString(this)
}

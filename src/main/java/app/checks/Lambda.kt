package app.checks

import runtime.LambdaRenderer.renderLambdaToString
import java.io.Serializable

/**
 * Base class for lambda classes with a fixed arity.
 *
 * @param R the return type of the lambda.
 * @property arity the arity of the lambda.
 */
abstract class Lambda<out R>(final override val arity: Int) : FunctionWithArity<R>, Serializable {

    /**
     * Text comes from renderLambdaToString rather than the default Object form.
     */
    override fun toString(): String = renderLambdaToString(this)
}

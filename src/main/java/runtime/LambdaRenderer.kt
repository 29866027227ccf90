package runtime

/**
 * Text of a lambda object: the function type it implements, such as
 * "app.callbacks.Function1<app.shell.ScreenData, kotlin.Unit>".
 */
object LambdaRenderer {
    fun renderLambdaToString(lambda: Any): String {
        val type = lambda.javaClass.genericInterfaces.firstOrNull() ?: return lambda.javaClass.name
        return type.typeName.removePrefix("kotlin.jvm.functions.")
    }
}

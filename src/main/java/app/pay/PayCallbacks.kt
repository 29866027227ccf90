package app.pay

/**
 * The payment waiting for WeChat's answer; the pay callback activity hands the answer to it.
 */
object PayCallbacks {
    @JvmField
    var callback: PayResultHandler? = null
}

/*
 * Ends a WeChat sign-in: the loading dialog is always dismissed, and only a non-null openid
 * reaches the page, as {"type":"wx","data":openid} passed to onSocialAuth.
 */
package site.evvevel.www

import app.shell.JsonUtil
import app.dialogs.LoadingDialog
import kotlin.jvm.internal.Lambda

internal class WxLoginCallback(private val dialog: LoadingDialog, private val activity: LoginActivity) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(openid: String?) {
        dialog.dismiss()
        if (openid != null) {
            activity.webview.evaluateJs("onSocialAuth(" + JsonUtil.Serializer.toJson(mapOf(
                Pair("type", "wx"),
                Pair("data", openid)
            )) + ")")
        }
    }
}

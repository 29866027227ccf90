/*
 * Sign-in screen whose page picks a provider through onLoginResult: "wx" starts WeChatAuth with a
 * loading dialog and WxLoginCallback, and "hw" launches the HMS account sign-in intent. That
 * result returns through onActivityResult under the same request code and reaches the page's
 * onSocialAuth as JSON; any other type, including null, does nothing.
 */
package site.evvevel.www

import android.content.Intent
import android.util.Log
import app.actions.LoginActivity as BaseLoginActivity
import app.shell.JsonUtil
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import app.dialogs.LoadingDialog
import site.evvevel.www.wxapi.WeChatAuth

class LoginActivity : BaseLoginActivity() {
    /**
     * Back presses go only to the page's onBackPressed(); the superclass is not called.
     */
    override fun onBackPressed() {
        webview.evaluateJs("onBackPressed()")
    }

    override fun onLoginResult(type: String?) {
        if (type == "wx") {
            WeChatAuth.authorize(this, WxLoginCallback(LoadingDialog(this, false), this))
        } else if (type == "hw") {
            // Requests the ID, ID token and profile, which supply the fields sent to the page
            // below.
            val authParams = AccountAuthParamsHelper().setId().setIdToken().setProfile().createParams()
            val service = AccountAuthManager.getService(this, authParams)
            startActivityForResult(service.signInIntent, 88889999)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 华为账号登录结果
        if (requestCode == 88889999) {
            val authResult = AccountAuthManager.parseAuthResultFromIntent(data)
            if (authResult.isSuccessful) {
                val account = authResult.result
                // The page receives {"type":"hw","data":{...}} with the account fields under the
                // keys as written, including unionID.
                webview.evaluateJs("onSocialAuth(" + JsonUtil.Serializer.toJson(mapOf(
                    Pair("type", "hw"),
                    Pair("data", mapOf(
                        Pair("gender" , account.gender),
                        Pair("openId" , account.openId),
                        Pair("idToken" , account.idToken),
                        Pair("unionID" , account.unionId),
                        Pair("nickName" , account.displayName),
                        Pair("avatarUri" , account.avatarUri.toString())
                    ))
                )) + ")")
            } else {
                // On failure only the status code is logged; the page is not notified.
                val exception = authResult.exception as ApiException
                exception.printStackTrace()
                Log.d("devname----", "${exception.statusCode}")
            }
        }
    }
}

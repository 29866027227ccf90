/*
 * Extends the shared user screen with social sign-in: "wx" runs WeChat authorization behind a
 * loading dialog, and "hw" launches the Huawei account sign-in activity. Both paths report to the
 * page by calling onSocialAuth with a JSON object holding type and data. The Huawei result comes
 * back through onActivityResult under HW_SIGN_IN_CODE, and a failure there is only logged.
 */
package site.evvevel.www

import android.content.Intent
import android.util.Log
import app.dialogs.LoadingDialog
import app.shell.JsonUtil
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import site.evvevel.www.wxapi.WeChatAuth

/**
 * 登录的时候是独立处理的
 */
@Suppress("PropertyName")
class UserActivity : app.actions.UserActivity() {

    /**
     * Request code that marks the Huawei sign-in result in onActivityResult; it must not clash
     * with codes used by the base class.
     */
    private val HW_SIGN_IN_CODE = 88889999

    override fun onUserAction(action: String?) {
        if (action == "wx") {
            val dialog = LoadingDialog(this, false)
            WeChatAuth.authorize(this) { data ->
                dialog.dismiss()
                if (data != null) {
                    // linkedMapOf keeps insertion order, so the JSON lists data before type, for
                    // example onSocialAuth({"data":…,"type":"wx"}).
                    webview.evaluateJs("onSocialAuth(" + JsonUtil.Serializer.toJson(linkedMapOf(
                        "data" to data,
                        "type" to action
                    )) + ")")
                }
            }
        } else if (action == "hw") {
            // The ID, ID token and profile scopes supply the openId, idToken and name fields read
            // in onActivityResult.
            val authParams = AccountAuthParamsHelper().setId().setIdToken().setProfile().createParams()
            val mAuthManager = AccountAuthManager.getService(this, authParams)
            startActivityForResult(mAuthManager.signInIntent, HW_SIGN_IN_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the base class, which has already seen them through
        // super.
        when (requestCode) {
            HW_SIGN_IN_CODE -> {
                val authAccountTask: Task<AuthAccount> = AccountAuthManager.parseAuthResultFromIntent(data)
                if (authAccountTask.isSuccessful) {
                    //获取华为登录数据成功
                    val authAccount = authAccountTask.result
                    // The page receives type "hw" and a data object whose keys are fixed here,
                    // including the spelling "unionID".
                    webview.evaluateJs("onSocialAuth(" + JsonUtil.Serializer.toJson(
                        linkedMapOf("type" to "hw",
                            "data" to linkedMapOf(
                                "gender" to authAccount.gender,
                                "openId" to authAccount.openId,
                                "idToken" to authAccount.idToken,
                                "unionID" to authAccount.unionId,
                                "nickName" to authAccount.displayName,
                                "avatarUri" to authAccount.avatarUri.toString()
                            ))) + ")")
                } else {
                    // 获取华为登录数据失败
                    val e = authAccountTask.exception as ApiException
                    e.printStackTrace()
                    // On failure only the status code is logged; the page is not notified.
                    Log.d("devuser----", e.statusCode.toString())
                }
            }
        }
    }
}

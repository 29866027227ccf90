package site.evvevel.www.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import site.evvevel.www.R

/**
 * Sign-in with WeChat: sends the auth request to the WeChat client; its answer comes back
 * through WXEntryActivity to the waiting callback, as the auth code, or null.
 */
object WeChatAuth {
    private var pending: ((String?) -> Unit)? = null

    fun api(activity: Activity): IWXAPI {
        val appId = activity.getString(R.string.wechat_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        return api
    }

    /**
     * Without a WeChat client the callback gets null at once.
     */
    fun authorize(activity: Activity, callback: (String?) -> Unit) {
        val api = api(activity)
        if (!api.isWXAppInstalled) {
            callback(null)
            return
        }
        pending = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = activity.packageName
        if (!api.sendReq(req)) deliver(null)
    }

    fun deliver(code: String?) {
        val callback = pending ?: return
        pending = null
        callback(code)
    }
}

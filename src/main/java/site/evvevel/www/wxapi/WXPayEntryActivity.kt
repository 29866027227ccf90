package site.evvevel.www.wxapi

import android.app.Activity
import android.os.Bundle
import app.pay.PayCallbacks
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat answers a payment here; the answer goes to the payment that waits for it.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WeChatAuth.api(this).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        PayCallbacks.callback?.onResp(resp)
        PayCallbacks.callback = null
        finish()
    }
}

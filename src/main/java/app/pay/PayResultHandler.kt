package app.pay

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

/**
 * Hands WeChat's answer to a pay request, (errCode, prepayId), to the VIP page's callback.
 */
class PayResultHandler(private val callback: (Int, String) -> Unit) {
    fun onResp(resp: BaseResp) {
        callback(resp.errCode, (resp as? PayResp)?.prepayId ?: "")
    }
}

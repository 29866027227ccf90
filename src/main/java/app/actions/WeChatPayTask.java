/*
 * Starts a WeChat app payment for the VIP screen from the given order fields. It registers the app
 * ID with the WeChat SDK, then shows a toast and stops if the WeChat client is not installed.
 * Otherwise it stores a PayResultHandler, wrapping the WechatPayCallback, in the static
 * PayCallbacks.callback before it sends a PayReq. If building or sending the request throws, it
 * clears that static slot again and shows another toast.
 */
package app.actions;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.AppContext;
import app.dialogs.LoadingDialog;
import app.pay.PayCallbacks;
import app.pay.PayResultHandler;

import site.evvevel.www.VipActivity;

public final class WeChatPayTask implements Runnable {
    public final VipActivity activity;

    public final String appId;

    public final String nonceStr;

    public final String partnerId;

    public final String prepayId;

    public final String sign;

    public final String timestamp;

    public WeChatPayTask(VipActivity vipActivity, String appId, String sign, String prepayId, String nonceStr, String partnerId, String timestamp) {
        this.activity = vipActivity;
        this.appId = appId;
        this.sign = sign;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.partnerId = partnerId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The loading dialog is handed to the pay callback. In this method only the not-installed
        // branch dismisses it.
        LoadingDialog loading = new LoadingDialog(this.activity, Boolean.FALSE);
        VipActivity.PayJsBridge.WechatPayCallback payCallback = new VipActivity.PayJsBridge.WechatPayCallback(loading, this.activity);
        IWXAPI api = WXAPIFactory.createWXAPI(this.activity, this.appId, true);
        api.registerApp(this.appId);
        if (!api.isWXAppInstalled()) {
            loading.dismiss();
            AppContext.toast("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
        } else {
            try {
                // The handler goes into the shared static slot before sendReq, so it is already in
                // place when the request leaves.
                PayCallbacks.callback = new PayResultHandler(payCallback);
                PayReq req = new PayReq();
                req.sign = this.sign;
                req.prepayId = this.prepayId;
                req.nonceStr = this.nonceStr;
                req.partnerId = this.partnerId;
                req.timeStamp = this.timestamp;
                req.appId = this.appId;
                // Fixed package value that the WeChat SDK takes for app payment requests.
                req.packageValue = "Sign=WXPay";
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
                PayCallbacks.callback = null;
                AppContext.toast("\u65e0\u6cd5\u542f\u52a8\u5fae\u4fe1\u652f\u4ed8");
            }
        }
    }
}

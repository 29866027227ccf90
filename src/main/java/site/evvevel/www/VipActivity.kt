/*
 * Shows the local VIP page and gives it a "mkapp" bridge for login, Alipay and WeChat Pay, payment
 * success, license display and an environment query. Each action, except env, is wrapped in a task
 * posted to the UI thread. Results reach the page as JavaScript calls: wxPayResult from
 * WechatPayCallback, doPay from DoPayCallback, and aliPayResult from the main-looper handler. All
 * of these use webView, so it has to be set in onCreate before any of them runs.
 */
package site.evvevel.www

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import app.actions.MainViewModel
import app.actions.VipLicenseTask
import app.actions.WeChatPayTask
import appbindings.PageVipBinding
import app.dialogs.LoadingDialog
import app.shell.JsonUtil
import app.shell.ThemedActivity
import app.tasks.BridgeTask
import app.ui.UiTask
import app.webview.handlers.ActionTask
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview

/**
 * 查看内部网页
 */
@Suppress("PropertyName")
class VipActivity : ThemedActivity() {

    lateinit var webView: SimpleWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<PageVipBinding>(this, R.layout.page_vip)

        binding.setViewModel(getApp() as MainViewModel)
        binding.setLifecycleOwner(this)

        webView = binding.pageView
        webView.setVerticalScrollBarEnabled(false)
        webView.loadUrl(pageBase  + "/app_vip.html")

        val activity = this

        // The bridge holds this activity, so its tasks and callbacks can reach webView and the
        // view model.
        webView.addJavascriptInterface(PayJsBridge(activity, webView), "mkapp")
        webView.requestFocus()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    class PayJsBridge(private val activity: VipActivity, webview: SimpleWebview) : JsBridge(activity, webview) {

        @Suppress("unused")
        @JavascriptInterface
        fun login() {
            // Passes this bridge itself, so the task can reach the bridge's web view.
            activity.runOnUiThread(BridgeTask(activity, 7, this))
        }

        //跳转到支付宝
        @Suppress("unused")
        @JavascriptInterface
        fun aliPay(tradeId: String, payStr: String) {
            activity.runOnUiThread(ActionTask(activity, payStr, tradeId))
        }

        //支付成功
        @Suppress("unused")
        @JavascriptInterface
        fun paySuccess(result: String) {
            activity.runOnUiThread(UiTask(activity, 4, result))
        }

        @Suppress("unused")
        @JavascriptInterface
        fun env(): String {
            // Always reports "release" to the page, whatever the build.
            return "release"
        }

        @Suppress("unused")
        @JavascriptInterface
        fun license() {
            // The current i18n value from the shared view model is read at call time and handed to
            // the license task.
            activity.runOnUiThread(VipLicenseTask(activity, this, (activity.getApp() as MainViewModel).i18n.value))
        }

        //微信支付
        @Suppress("unused", "DEPRECATION")
        @JavascriptInterface
        fun wechatPay(appId: String, prepayId: String, nonceStr: String, partnerId: String, timestamp: String, sign: String) {
            // The arguments are reordered here: sign moves ahead of prepayId, unlike in the
            // JavaScript method's signature.
            activity.runOnUiThread(WeChatPayTask(activity, appId, sign, prepayId, nonceStr, partnerId, timestamp))
        }

        class PayWebBridge : JsBridge {
            /**
             * Built with the activity only, with no web view passed to the base constructor.
             */
            constructor(activity: ThemedActivity) : super(activity) {}
        }

        class WechatPayCallback(private val dialog: LoadingDialog, private val activity: VipActivity) : (Int, String) -> Unit {
            override fun invoke(statusCode : Int, prepayId: String) {
                dialog.dismiss()
                // prepayId is quoted and statusCode is not; with prepayId "p1" and code 0 the page
                // runs wxPayResult('p1', 0).
                this.activity.webView.evaluateJs("wxPayResult('$prepayId', $statusCode)")
            }
        }

        class DoPayCallback(private val bridge: PayJsBridge) : (String, Boolean) -> Unit {
            override fun invoke(tradeId: String, payed : Boolean) {
                // tradeId and payed are ignored; the page is always asked to run doPay().
                bridge.webview.evaluateJs("doPay()")
            }
        }
    }

    /**
     * Bound to the main looper so handleMessage can touch the web view. Senders must put tradeId
     * in the message's data bundle and the result in obj.
     */
    val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val activity = this@VipActivity
                val tradeId = msg.data?.getString("tradeId")
                // With tradeId "T1" and obj "ok", the page runs aliPayResult with a JSON object
                // {"tradeId":"T1","result":"ok"}; a missing tradeId is serialized as null.
                activity.webView.evaluateJs("aliPayResult(" + JsonUtil.Serializer.toJson(linkedMapOf(
                    "tradeId" to tradeId,
                    "result" to msg.obj
                )) + ")")
            }
        }
}

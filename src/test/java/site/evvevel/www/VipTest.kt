/*
 * These tests drive VipActivity's page bridge. Each test reaches VIP through the main screen's
 * "vip" call and launches the intent it started. Alipay's answer comes back asynchronously as an
 * aliPayResult script carrying the PayTask stub's 6001 status. WeChat pay toasts when no client is
 * installed. Otherwise it shows a dialog and registers PayCallbacks.callback, and
 * WXPayEntryActivity later delivers wxPayResult and clears both. Other tests cover paySuccess, the
 * licence dialog, login and env.
 */
package site.evvevel.www

import app.dialogs.WebPageDialog
import app.pay.PayCallbacks
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.url
import site.evvevel.www.wxapi.WXPayEntryActivity

@RunWith(RobolectricTestRunner::class)
class VipTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own freshly agreed main
     * screen.
     */
    private val index = AppFlow.agree()

    private fun vip(): VipActivity {
        call(index.webview, "vip", true)
        // Launching with the started intent passes its extras on to VipActivity.
        return AppFlow.launch(VipActivity::class.java, shadowOf(index).nextStartedActivity)
    }

    @Test
    fun aliPayAnswersThePageWithTheStandInsUnpaidResult() {
        val vip = vip()
        assertEquals("file:///android_asset/pages/app_vip.html", url(vip.webView))
        call(vip.webView, "aliPay", "trade-1", "order=1")
        // The result is posted from another thread. The loop polls for up to five seconds, idling
        // the main looper every 20ms so the posted script can run.
        val deadline = System.currentTimeMillis() + 5000
        while (lastScript(vip.webView)?.startsWith("aliPayResult") != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        val script = lastScript(vip.webView)!!
        // The script is passed as the failure message so a mismatch shows what arrived.
        assertTrue(script, script.startsWith("aliPayResult({\"tradeId\":\"trade-1\",\"result\":{"))
        assertTrue(script.contains("\"resultStatus\":\"6001\""))
    }

    @Test
    fun weChatPayWithoutAClientToastsAndRegistersNothing() {
        val vip = vip()
        call(vip.webView, "wechatPay", "app-id", "prepay-1", "nonce", "partner", "0", "sign")
        idle()
        // The toast says the device has no WeChat client installed.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertNull(PayCallbacks.callback)
        // The latest dialog is not showing, so no waiting dialog is left up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun weChatsPayAnswerReachesThePageThroughTheCallbackActivity() {
        // Installs a package with the signature the WeChat SDK checks, so the pay request goes
        // ahead.
        WeChatAnswer.installClient()
        val vip = vip()
        call(vip.webView, "wechatPay", "app-id", "prepay-1", "nonce", "partner", "0", "sign")
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val resp = PayResp()
        resp.prepayId = "prepay-1"
        resp.errCode = BaseResp.ErrCode.ERR_OK
        // Command type 5 is the one the WeChat SDK uses for pay answers. prepay-1 with ERR_OK (0)
        // should reach the page as wxPayResult('prepay-1', 0).
        val answer = AppFlow.launch(WXPayEntryActivity::class.java, WeChatAnswer.of(resp, 5))
        assertEquals("wxPayResult('prepay-1', 0)", lastScript(vip.webView))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Delivering the answer clears the registered callback.
        assertNull(PayCallbacks.callback)
        assertTrue(answer.isFinishing)
    }

    @Test
    fun paySuccessShowsTheResultScreenWhichCloses() {
        val vip = vip()
        call(vip.webView, "paySuccess", "tradeId=trade-1")
        idle()
        val intent = shadowOf(vip).nextStartedActivity
        val result = AppFlow.launch(PayResultActivity::class.java, intent)
        // The paySuccess argument becomes the result page's query string.
        assertEquals("file:///android_asset/pages/pay_result.html?tradeId=trade-1", url(result.webView))
        call(result.webView, "close")
        idle()
        assertTrue(result.isFinishing)
    }

    @Test
    fun theLicenceOpensInAWebPageDialog() {
        val vip = vip()
        call(vip.webView, "license")
        idle()
        // The cast fails the test unless the newest dialog is a WebPageDialog.
        val dialog = ShadowDialog.getLatestDialog() as WebPageDialog
        assertTrue(dialog.isShowing)
        assertEquals("file:///android_asset/pages/app_vip_license.html", url(dialog.webview))
        // The title comes from the main screen's i18n strings, so it follows the current language.
        assertEquals(index.mkapp.i18n.value!!.vip_license_title, shadowOf(dialog).title)
        // Confirming with false runs doPay() on the VIP page and dismisses the dialog.
        call(dialog.webview, "confirm", "trade-1", false)
        idle()
        assertEquals("doPay()", lastScript(vip.webView))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loginAndEnvironment() {
        val vip = vip()
        call(vip.webView, "login")
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
        // env answers synchronously, so call returns the bridge's value directly.
        assertEquals("release", call(vip.webView, "env"))
    }
}

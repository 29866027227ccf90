/*
 * Robolectric tests of the login and user screens opened from the index screen. They cover saving
 * the token, back and closePage, WeChat and Huawei sign-in handed to the page as onSocialAuth
 * scripts, and the user page's logout, bind, confirm, more, vip and gift calls. login() and user()
 * make the bridge call on an index page and then launch the activity it started, so each test
 * drives a real screen.
 */
package site.evvevel.www

import android.app.Activity
import android.content.Intent
import android.view.View
import app.actions.ConfirmDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import site.evvevel.www.AppFlow.call
import site.evvevel.www.AppFlow.idle
import site.evvevel.www.AppFlow.lastScript
import site.evvevel.www.AppFlow.prefs
import site.evvevel.www.AppFlow.url
import site.evvevel.www.wxapi.WXEntryActivity

@RunWith(RobolectricTestRunner::class)
class LoginUserTest {
    private val index = AppFlow.agree()

    private fun login(): LoginActivity {
        call(index.webview, "login")
        // The bridge call only starts an intent. Launching that intent creates the login screen
        // the test works with.
        return AppFlow.launch(LoginActivity::class.java, shadowOf(index).nextStartedActivity)
    }

    private fun user(): UserActivity {
        // The argument becomes the user page's query, which gives app_user.html?uid=7.
        call(index.homeWebview, "user", "uid=7")
        idle()
        return AppFlow.launch(UserActivity::class.java, shadowOf(index).nextStartedActivity)
    }

    @Test
    fun successSavesTheTokenAndCloses() {
        val login = login()
        assertEquals("file:///android_asset/pages/app_login.html", url(login.webview))
        call(login.webview, "success", "t-1", true)
        idle()
        // The token is stored JSON-quoted: t-1 is saved as the string "t-1", quotes included.
        assertEquals("\"t-1\"", prefs().getString("token", ""))
        assertTrue(login.isFinishing)
    }

    @Test
    fun closePageAndBackOnTheLoginScreen() {
        val login = login()
        // Back does not close the screen. It reaches the page as an onBackPressed() script, and
        // only closePage finishes the activity.
        login.onBackPressed()
        assertEquals("onBackPressed()", lastScript(login.webview))
        assertFalse(login.isFinishing)
        call(login.webview, "closePage")
        idle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun weChatSignInWithoutAClientDismissesTheDialogAndLeavesThePage() {
        val login = login()
        idle()
        val before = lastScript(login.webview)
        // With no WeChat client installed, authorize answers null at once. The loading dialog ends
        // dismissed and no new script reaches the page.
        call(login.webview, "socialAuth", "wx")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is app.dialogs.LoadingDialog)
        assertFalse(dialog.isShowing)
        assertEquals(before, lastScript(login.webview))
    }

    @Test
    fun weChatSignInHandsWeChatsAnswerToThePage() {
        // installClient makes a WeChat client appear installed, so the auth request goes out as an
        // activity start into that client's package.
        WeChatAnswer.installClient()
        val login = login()
        call(login.webview, "socialAuth", "wx")
        idle()
        assertEquals("com.tencent.mm", shadowOf(login).nextStartedActivity.component!!.packageName)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val resp = SendAuth.Resp()
        resp.code = "code-1"
        resp.errCode = BaseResp.ErrCode.ERR_OK
        // Launching WXEntryActivity with the encoded answer runs onResp, which passes the code to
        // the waiting callback. The page then gets it as onSocialAuth of type wx, the dialog
        // closes, and the entry activity finishes.
        val answer = AppFlow.launch(WXEntryActivity::class.java, WeChatAnswer.of(resp, ConstantsAPI.COMMAND_SENDAUTH))
        assertEquals("onSocialAuth({\"type\":\"wx\",\"data\":\"code-1\"})", lastScript(login.webview))
        assertFalse(dialog.isShowing)
        assertTrue(answer.isFinishing)
    }

    @Test
    fun huaweiSignInHandsTheAccountToThePage() {
        val login = login()
        call(login.webview, "socialAuth", "hw")
        idle()
        // Huawei sign-in starts an activity for result under request code 88889999. The extras of
        // the result become the data object of the onSocialAuth script.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(88889999, request.requestCode)
        val account = Intent().putExtra("openId", "o-1").putExtra("idToken", "id-1").putExtra("unionId", "u-1")
            .putExtra("displayName", "Ann").putExtra("avatarUri", "https://a.example/1.png").putExtra("gender", 1)
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account)
        val script = lastScript(login.webview)!!
        assertTrue(script.startsWith("onSocialAuth({\"type\":\"hw\",\"data\":{"))
        // Some extras are renamed on the way: unionId appears as unionID and displayName as
        // nickName.
        assertTrue(script.contains("\"openId\":\"o-1\"") && script.contains("\"unionID\":\"u-1\"") && script.contains("\"nickName\":\"Ann\""))
    }

    @Test
    fun aFailedHuaweiSignInLeavesThePage() {
        val login = login()
        call(login.webview, "socialAuth", "hw")
        idle()
        val before = lastScript(login.webview)
        val request = shadowOf(login).nextStartedActivityForResult
        // A cancelled result leaves the last script unchanged, so the page hears nothing.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(before, lastScript(login.webview))
    }

    @Test
    fun theUserPageSignsOutAndCloses() {
        // A token is stored first so that logout has something to remove.
        prefs().edit().putString("token", "\"t-1\"").commit()
        val user = user()
        assertEquals("file:///android_asset/pages/app_user.html?uid=7", url(user.webview))
        call(user.webview, "logout")
        assertFalse(prefs().contains("token"))
        call(user.webview, "closePage")
        idle()
        assertTrue(user.isFinishing)
    }

    @Test
    fun bindingAnAccountRunsTheSignInFlow() {
        val user = user()
        // bind with "hw" runs the same Huawei flow, under the same request code 88889999.
        call(user.webview, "bind", "hw")
        idle()
        assertEquals(88889999, shadowOf(user).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun theUserPagesConfirmEvaluatesOnlyANonBlankResult() {
        val user = user()
        // confirm opens a ConfirmDialog that loads the named page. The dialog's confirm result is
        // evaluated in the user page, but a null result is dropped, so the last script stays the
        // same.
        call(user.webview, "confirm", "Delete", "app_confirm.html")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("file:///android_asset/pages/app_confirm.html", url(dialog.webview))
        val before = lastScript(user.webview)
        call(dialog.webview, "confirm", null)
        idle()
        assertEquals(before, lastScript(user.webview))
        // A second dialog is needed because the first one was answered. Its non-null result,
        // confirmed(), is evaluated as it is.
        call(user.webview, "confirm", "Delete", "app_confirm.html")
        idle()
        val second = ShadowDialog.getLatestDialog() as ConfirmDialog
        call(second.webview, "confirm", "confirmed()")
        idle()
        assertEquals("confirmed()", lastScript(user.webview))
    }

    @Test
    fun moreIsActivatedByThePageAndByTheHeader() {
        val user = user()
        // activeMore from the page sets pageMoreActive. After it is reset to false, clicking the
        // header's visible More text sets it again and also tells the page with
        // window.activeMore().
        call(user.webview, "activeMore", true)
        idle()
        assertEquals(true, user.pageMoreActive.value)
        call(user.webview, "activeMore", false)
        idle()
        val more = AppFlow.findText(user.window.decorView, "More")!!
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        assertEquals(true, user.pageMoreActive.value)
        assertEquals("window.activeMore()", lastScript(user.webview))
    }

    @Test
    fun theUserPageOpensVipAndGift() {
        val user = user()
        // vip starts VipActivity at once. gift, once idle() has run, shows a popup window instead
        // of starting a new screen.
        call(user.webview, "vip")
        assertEquals(VipActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
        call(user.webview, "gift", "from=user")
        idle()
        assertNotEquals(null, shadowOf(user.application).latestPopupWindow)
    }
}

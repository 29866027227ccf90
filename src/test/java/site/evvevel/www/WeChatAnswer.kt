package site.evvevel.www

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The WeChat client for tests: installed with the signature that the WeChat SDK checks, and the
 * intent that it sends back to the app's wxapi activities with its answer, made with the SDK's own
 * checksum.
 */
object WeChatAnswer {
    fun installClient() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val client = PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(client)
    }

    fun of(resp: BaseResp, command: Int): Intent {
        val content = "weixin://sendresp"
        val version = 0x27000D00
        val extras = Bundle()
        resp.toBundle(extras)
        return Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", command)
    }
}

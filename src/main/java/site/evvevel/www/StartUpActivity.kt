/*
 * Startup screen that supplies fixed build settings, namely version name and code, two short
 * codes, two service URLs and the local asset page base, then opens IndexActivity. It finishes
 * itself so that Back does not return here.
 */
package site.evvevel.www

import android.content.Intent
import app.actions.StartupActivity
import maker.core.BuildCfg

class StartUpActivity : StartupActivity() {

    override fun prepareView() {
        this.loadBuildConfig(BuildCfg(
            "0.11.1",
            111,
            "cn",
            "yyb",
            "https://www.sample-app.example/service",
            "https://www.sample-app.example/",
            "file:///android_asset/pages"
        ))
    }

    override fun enterApp() {
        val intent = Intent()
        intent.setClass(this, IndexActivity::class.java)
        startActivity(intent)
        finish()
    }
}

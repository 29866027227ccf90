/*
 * A base activity that applies the saved theme and lays content out edge to edge behind
 * transparent bars. It records the status and navigation bar heights in LiveData. It loads the
 * page, API and CDN bases from the saved build config. onStart re-resolves the theme each time to
 * set the status bar icon contrast. showPopup creates at most one keyboard-aware popup, and
 * onDestroy dismisses it.
 */
package app.shell

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.common.AppContext
import maker.core.BuildCfg

open class ThemedActivity : androidx.activity.ComponentActivity() {
    /**
     * Created by showPopup and dismissed in onDestroy.
     */
    var popup: KeyboardAwarePopup? = null
    /**
     * Set in onCreate; getApp before that throws UninitializedPropertyAccessException.
     */
    private lateinit var app: App

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        app = (this.application as App)
        // Uses the same resolution rule as App, so a changed saved theme applies to each new
        // screen.
        this.setTheme(this.app.resolveTheme().resId)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Without this flag the transparent bar colors set below take no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        // This overwrites the previous assignment and adds LAYOUT_STABLE. onStart later only ORs
        // in the light-status-bar bit, so these layout flags survive.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT


        val resId = getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            this.statusBarHeight.setValue(this.resources.getDimensionPixelSize(resId))
        }
        val navResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android")
        if (navResId > 0) {
            this.navBarHeight.setValue(this.resources.getDimensionPixelSize(navResId))
        }
        // Each screen reads its pages' base from the saved build config; the startup screen then
        // saves its own in prepareView.
        ensurePageBase()
    }

    public override fun onDestroy() {
        super.onDestroy()
        this.popup?.dismiss()
    }

    /**
     * This runs after onCreate, so the theme read here reflects any change saved while the screen
     * was stopped.
     */
    final override fun onStart() {
        super.onStart()
        val item = this.getApp().resolveTheme()
        App.setLightStatusBar(this.window, item.isLight)
    }

    fun getApp(): App {
        return this.app
    }

    /**
     * Opens a link in the app that handles it, such as the browser.
     */
    fun openExternal(url: String) {
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /**
     * Filled by loadBuildConfig from the saved or given build config.
     */
    var region: String? = ""
    var channelId: String? = ""
    var pageBase: String? = ""
    var apiBase: String? = ""
    var cdnBase: String? = ""
    @JvmField val statusBarHeight = MutableLiveData(0)
    @JvmField val navBarHeight = MutableLiveData(0)
    @JvmField val contentHeight = MutableLiveData(0)

    // 页面地址为空时先加载构建配置
    fun ensurePageBase(): String? {
        // While pageBase is null or blank, each call re-reads the preferences, so a config saved
        // later is picked up.
        if (this.pageBase.isNullOrBlank()) {
            loadBuildConfig(null)
        }
        return this.pageBase
    }

    /**
     * Forwards each ScreenData to the wrapped lambda.
     */
    class ScreenCallback(private val callback: (ScreenData) -> Unit) : Function1<ScreenData, Unit> {
        override fun invoke(screen: ScreenData) {
            callback(screen)
        }
    }

    @JvmField val title = MutableLiveData<String>("")

    fun loadBuildConfig(cfg: BuildCfg?) {
        val buildConfig = if (cfg == null) {
            // Used when the key is missing, empty, the JSON null or unparsable.
            var loaded = BuildCfg("", -1, "", "", "", "", "")
            val jsonString = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE).getString("BUILDCONFIG", "")
            if (!jsonString.isNullOrEmpty()) {
                try {
                    val parsed: BuildCfg? = JsonUtil.gson.fromJson(jsonString, BuildCfg::class.java)
                    if (parsed != null) {
                        loaded = parsed
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loaded
        } else {
            // A given config is persisted first, so later screens that load with null read it.
            PopupHelper.saveConfig(cfg, "BUILDCONFIG")
            cfg
        }

        // Both branches end here, so these five fields always mirror the config just loaded or
        // given.
        region = buildConfig.REGION
        channelId = buildConfig.CHANNEL_ID
        pageBase = buildConfig.MK_PAGE_BASE
        apiBase = buildConfig.MK_API_BASE
        cdnBase = buildConfig.MK_CDN_BASE
    }

    fun showPopup(callback: (ScreenData) -> Unit) {
        // A call while a popup exists is ignored, and the first callback stays in use.
        if (this.popup != null) {
            return
        }
        this.popup = KeyboardAwarePopup(this, ScreenCallback(callback))
    }
}

/*
 * Sets up app-wide state at startup. It resolves the theme from saved preferences or the system
 * night mode and applies it. It publishes theme, night mode, bar heights and language through
 * LiveData, then restores a saved language. ThemedActivity calls resolveTheme too, so screens and
 * the application follow the same theme rule.
 */
package app.shell

import android.app.Application
import android.view.View
import android.view.Window
import androidx.lifecycle.MutableLiveData
import app.common.AppContext
import maker.modulles.MediaPermissionConfig
import maker.modulles.ThemeItem
import maker.modulles.appThemes
import app.theme.BackgroundInfo
import app.theme.ThemeMode
import android.os.LocaleList
import android.content.res.Configuration
import java.util.Locale

open class App : Application() {

    companion object {
        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var currentTheme: ThemeItem

        @JvmStatic
        fun setLightStatusBar(window: Window, light: Boolean) {
            val decorView = window.decorView
            // LAYOUT_STABLE and the decor view's existing flags are kept in both branches; only
            // the light-status-bar bit changes, and when set it gives dark status bar icons.
            val systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            decorView.systemUiVisibility = if (light) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    open fun createMediaPermissionConfig(): MediaPermissionConfig {
        return MediaPermissionConfig()
    }

    fun setLanguage(lang: String?) {
        // A null or blank code becomes the empty root locale, but languageData still receives the
        // raw value, so observers may see null or blank.
        val locale = if (lang == null || lang.isBlank()) {
            Locale("")
        } else {
            Locale(lang)
        }

        val configuration = resources.configuration
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        languageData.setValue(lang)
    }

    @JvmField val nightMode = MutableLiveData(false)
    @JvmField val languageData = MutableLiveData(java.util.Locale.getDefault().getLanguage())
    /**
     * Both defaults are read when the App object is constructed, before setLanguage can run, so
     * systemLanguage keeps the device language after a switch.
     */
    val systemLanguage: String = java.util.Locale.getDefault().getLanguage()
    @JvmField val statusBarHeight = MutableLiveData(0)
    @JvmField val navBarHeight = MutableLiveData(0)
    var pendingLanguage: String? = null
    @JvmField val themeData = MutableLiveData<BackgroundInfo?>(null)

    fun resolveTheme(): ThemeItem {
        val bits = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // For example, with system night mode on the fallback is appThemes[1]; otherwise it is
        // appThemes[0].
        val themeItem = if (bits == Configuration.UI_MODE_NIGHT_YES) { appThemes[1] } else { appThemes[0] }
        val jsonString = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE).getString("theme", "")

        // A missing key, empty text, the JSON null or a parse error all fall back to that default.
        val savedTheme = if (jsonString.isNullOrEmpty()) {
            themeItem
        } else {
            try {
                JsonUtil.gson.fromJson(jsonString, ThemeItem::class.java) ?: themeItem
            } catch (e: Exception) {
                e.printStackTrace()
                themeItem
            }
        }

        val availableThemeIds = appThemes.map { it.resId }
        // A saved theme whose resId is no longer in appThemes is replaced by the default.
        return if (savedTheme.resId in availableThemeIds) savedTheme else themeItem
    }

    public override fun onCreate() {
        super.onCreate()
        // This must come first, because resolveTheme and the preference reads below go through
        // AppContext.get().
        AppContext.instance = this
        val currentThemeItem = resolveTheme()
        this.themeData.setValue(if (currentThemeItem.isLight) ThemeMode.LIGHT else ThemeMode.DARK)
        currentTheme = currentThemeItem
        this.nightMode.setValue(currentTheme.isLight == false)
        this.setTheme(currentTheme.resId)
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // stays 0.
        val resId = getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            this.statusBarHeight.setValue(this.getResources().getDimensionPixelSize(resId))
        }

        val navResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android")
        if (navResId > 0) {
            this.navBarHeight.setValue(this.getResources().getDimensionPixelSize(navResId))
        }

        // The value is JSON text, as saveConfig writes it. A blank, missing or unreadable value
        // skips setLanguage, so languageData keeps its construction-time default.
        val jsonString = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE).getString("language", "")
        val data = if (jsonString.isNullOrEmpty()) {
            ""
        } else {
            try {
                JsonUtil.gson.fromJson(jsonString, String::class.java) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        if (!data.isNullOrBlank()) {
            setLanguage(data)
        }
    }

    /**
     * The base context gets the theme too, so resources resolved through it match.
     */
    final override fun setTheme(resid: Int) {
        super.setTheme(resid)
        getBaseContext().setTheme(resid)
    }
}

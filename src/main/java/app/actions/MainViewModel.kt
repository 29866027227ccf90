package app.actions

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.shell.App
import app.shell.ThemedActivity
import maker.modulles.MediaPermissionConfig
import site.evvevel.www.IndexActivity
import site.evvevel.www.LoginActivity
import site.evvevel.www.i18n.I18N
import site.evvevel.www.i18n.defLocal
import site.evvevel.www.i18n.i18nObj

/**
 * The application between App and the product's own application class: the strings of the
 * current language and the ways to the login, user and VIP screens that the pages ask for.
 */
abstract class MainViewModel : App() {
    @JvmField
    val i18n = MutableLiveData<I18N>()

    override fun onCreate() {
        super.onCreate()
        loadStrings()
    }

    /**
     * The strings of the current language; zh-cn when the language has none.
     */
    fun loadStrings() {
        i18n.value = i18nObj[languageData.value?.lowercase()] ?: i18nObj[defLocal]
    }

    /**
     * The permission notices of the media picker, in the current language.
     */
    override fun createMediaPermissionConfig(): MediaPermissionConfig {
        val config = super.createMediaPermissionConfig()
        val strings = i18n.value ?: return config
        config.title = strings.permission_required
        config.notifyTitle = strings.permission_required
        config.notifyMedia = strings.mediapicker_notify_media
        config.notifyStorage = strings.mediapicker_notify_storage
        config.notifyStorageCompress = strings.mediapicker_notify_storage_compress
        config.notifyCamera = strings.mediapicker_notify_camera
        config.cameraFail = strings.media_camera_fail
        config.labelConfirm = strings.app_confirm
        config.labelCancel = strings.app_cancel
        return config
    }

    abstract fun openVipPage(activity: ThemedActivity)

    abstract fun openUserPage(userProps: String, activity: IndexActivity)

    open fun showDialog(activity: ThemedActivity, callback: IndexActivity.KeyboardHeightCallback) {
        activity.showPopup(callback)
    }

    fun showLogin(activity: ThemedActivity, props: String?) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    fun showVip(activity: ThemedActivity) = openVipPage(activity)

    fun showVipDialog(activity: ThemedActivity, show: Boolean) = openVipPage(activity)

    fun openVip(activity: ThemedActivity, from: Boolean) = openVipPage(activity)
}

/*
 * Main screen hosting three web views, the main page, a start-side drawer page and a startup page,
 * each loaded from pageBase with its own JavaScript bridge named "mkapp". onCreate assigns every
 * lateinit view, so it must run before back presses, resume or the keyboard callback touch them.
 * Back presses go to a pending popup handler, else to whichever page is in front, and a
 * storage-permission refusal is remembered in shared preferences.
 */
package site.evvevel.www

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.DrawerListener
import app.actions.HomeJsBridge
import app.actions.MainJsBridge
import app.actions.MainViewModel
import app.actions.ResourceInterceptClient
import app.actions.StartupJsBridge
import app.actions.TouchInterceptListener
import app.bindings2.IndexBinding
import app.shell.JsonUtil
import app.shell.fromJsonOrNull
import app.shell.PopupHelper
import app.shell.PopupHolder
import app.shell.ScreenData
import app.shell.ThemedActivity
import app.webview.handlers.DataUrlDownloader
import collections.PermissionUtils
import app.common.AppContext
import maker.core.MKDrawLayout
import listeners.HomeRefreshListener
import maker.webview.MKDrawWebview
import maker.webview.MkWebview
import maker.webview.SimpleWebview
import results.ActivityResultHandler
import kotlin.jvm.internal.Lambda

class IndexActivity : ThemedActivity() {
    @JvmField val contentVisible = MutableLiveData(false)
    lateinit var webview: MkWebview
    lateinit var homeWebview: MKDrawWebview
    lateinit var startupView: SimpleWebview
    lateinit var drawerView: MKDrawLayout
    lateinit var refreshLayout: SwipeRefreshLayout
    @JvmField var pendingBackHandler: PopupHolder? = null // 下一次后退操作时执行
    lateinit var mkapp: MainViewModel
    var drawerWidth: Int = 0
    var permissionCallback: (() -> Unit)? = null
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(3, this))

    override fun onBackPressed() {
        // A pending handler consumes this back press and is cleared, so it runs at most once.
        if (pendingBackHandler != null) {
            this.pendingBackHandler!!.callback()
            this.pendingBackHandler = null
            return
        }
        // With the start drawer open, the drawer page handles back; otherwise the main page's
        // onBackPressed() does.
        if (drawerView.findDrawerWithGravity(Gravity.START)?.let(MKDrawLayout::isDrawerOpen) == true) {
            this.homeWebview.evaluateJs("onBackPressed()")
        } else {
            this.webview.evaluateJs("onBackPressed()")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IndexBinding = DataBindingUtil.setContentView(this, R.layout.page_index)
        mkapp = getApp() as MainViewModel
        binding.viewModel = mkapp
        binding.activity = this
        binding.lifecycleOwner = this

        // 关闭网页调试
        WebView.setWebContentsDebuggingEnabled(false)

        webview = binding.mainWebview
        webview.isVerticalScrollBarEnabled = false
        webview.enableChooseFile = true
        webview.setDownloadListener(DataUrlDownloader(webview))
        // Replaces the MkWebViewClient installed by MkWebview's init, so this view loads through
        // ResourceInterceptClient instead.
        webview.webViewClient = ResourceInterceptClient()
        webview.loadUrl("$pageBase/app_index.html")
        webview.addJavascriptInterface(MainJsBridge(this, webview), "mkapp")
        webview.requestFocus()

        // 侧边栏
        homeWebview = binding.drawerWebview
        homeWebview.loadUrl("$pageBase/app_home.html")
        homeWebview.isVerticalScrollBarEnabled = false
        // The drawer page's bridge is given the main webview, not homeWebview.
        homeWebview.addJavascriptInterface(HomeJsBridge(this, webview), "mkapp")

        // 下拉刷新
        refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener(HomeRefreshListener(2, this))

        // 启动webview
        startupView = binding.contentWebview
        startupView.loadUrl("$pageBase/app_index_startup.html")
        startupView.isVerticalScrollBarEnabled = false
        startupView.addJavascriptInterface(StartupJsBridge(this, webview), "mkapp")

        // 监听键盘高度
        showPopup(KeyboardHeightCallback())

        // 侧边栏设置
        drawerView = binding.drawerLayout
        drawerView.run {
            val view = drawerView.findDrawerWithGravity(Gravity.START)
                ?: throw IllegalArgumentException("No drawer view found with gravity " + MKDrawLayout.gravityToString(Gravity.START))
            // Closed without animation so the screen opens with the drawer hidden.
            closeDrawer(view, false)
            val contentLayout = binding.contentLayout
            val layoutParams = contentLayout.layoutParams
            val rootLayout = binding.rootLayout
            val density = AppContext.get().resources.displayMetrics.density

            // Width is 80% of the screen, capped at 460 dp: 1080 px at density 3 gives 864 (cap
            // 1380); 2560 px at density 2 gives 2048, capped to 920.
            drawerWidth = (this@IndexActivity.resources.displayMetrics.widthPixels * 0.8).toInt()
            if (drawerWidth > 460 * density) drawerWidth = (460 * density).toInt()
            layoutParams.width = drawerWidth
            contentLayout.layoutParams = layoutParams
            addDrawerListener(DrawerListener(this@IndexActivity, rootLayout, binding.drawerShadow))
        }

        // TouchInterceptListener receives the drawer page's axis-locked drag reports from
        // MKDrawWebview.
        homeWebview.setITouch(TouchInterceptListener(this))
    }

    override fun onDestroy() {
        webview.destroy()
        startupView.destroy()
        homeWebview.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 89836108 are handled; others just reach the superclass.
        if (requestCode == 89836108) {
            // Runs the stored callback only when at least one result came back and none was
            // denied; an empty result array takes the refusal branch.
            if (grantResults.isNotEmpty() && !PermissionUtils.containsDenied(grantResults)) permissionCallback?.invoke()
            else {
                val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val sp = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                // The stored flag is a JSON boolean; a missing, empty or unparsable value counts
                // as false.
                val isR = sp.getString("reject_write", "")?.takeIf(String::isNotEmpty)?.let {
                    try {
                        JsonUtil.gson.fromJsonOrNull(Boolean::class.javaObjectType, it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: false
                // After a denial, Android reports no rationale when it will not show the request
                // again; that case is saved once, since an already-true flag skips saving.
                if (!shouldShow && !isR) {
                    // 记录用户已拒绝写入权限
                    PopupHelper.saveConfig(true, "reject_write")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refocuses the main page each time the activity returns to the foreground.
        webview.requestFocus(View.FOCUS_DOWN)
    }

    /**
     * Callback passed to showPopup in onCreate; the script calls keyboardHeight(h) only when the
     * page defines it, because the || short-circuits once !window.keyboardHeight is true.
     */
    inner class KeyboardHeightCallback : Lambda<Unit>(1), Function1<ScreenData, Unit> {
        override fun invoke(data: ScreenData) {
            contentHeight.setValue(data.keyboardHeight)
            webview.evaluateJs("!window.keyboardHeight || keyboardHeight(${data.keyboardHeight})")
        }
    }
}

/*
 * Shows a web page inside a themed activity. The launching intent supplies the page address, the
 * title and whether the background is transparent. A blank address closes the activity at once.
 * The page calls back through a bridge registered as mkapp, which can finish the activity, open
 * external links, or set the moreShow and moreActive LiveData that the data-bound layout observes.
 * activeMore goes the other way and calls window.activeMore() in the page, and keyboard heights
 * from showPopup are written into contentHeight.
 */
package maker.apppages

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bindings.PageActivityBinding
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview
import app.shell.ThemedActivity
import site.evvevel.www.R

class MkPageActivity : ThemedActivity() {
    lateinit var webview: SimpleWebview
    lateinit var url: String
    @JvmField val moreShow = MutableLiveData(false)
    @JvmField val moreActive = MutableLiveData(false)
    /**
     * Sets the local flag before notifying the page, and the page can clear it again through the
     * bridge's activeMore(false).
     */
    fun activeMore(view: View){
        moreActive.setValue(true)
        webview.evaluateJs("window.activeMore()")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PageActivityBinding>(this, R.layout.mk_page)
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        webview = binding.webview
        val intent = intent
        // The default is true, so the background turns transparent unless the intent explicitly
        // passes false.
        if(intent.getBooleanExtra("transparentBg",true)){
            webview.setBackgroundColor(Color.TRANSPARENT)
        }
        webview.webViewClient = WebClient()
        // A missing extra becomes an empty string, which sends control to the finish branch below.
        this.url = intent.getStringExtra("appPage") ?: ""
        this.title.setValue(intent.getStringExtra("title") ?: "")
        if(url.length > 0){
            // Bridge exposed to the page as window.mkapp
            webview.addJavascriptInterface(object : JsBridge(this,webview){
                @JavascriptInterface
                fun closePage(){
                    // JavascriptInterface methods run on a WebView background thread, so every
                    // bridge method posts its work to the UI thread.
                    this@MkPageActivity.runOnUiThread({
                        this@MkPageActivity.finish()
                    })
                }
                @JavascriptInterface
                fun openExternal(url: String) {
                    this@MkPageActivity.runOnUiThread {
                        this@MkPageActivity.openExternal(url)
                    }
                }
                @JavascriptInterface
                fun showMore(show: Boolean) {
                    this@MkPageActivity.runOnUiThread {
                        this@MkPageActivity.moreShow.setValue(show)
                    }
                }
                @JavascriptInterface
                fun activeMore(show: Boolean) {
                    this@MkPageActivity.runOnUiThread {
                        this@MkPageActivity.moreActive.setValue(show)
                    }
                }
            },"mkapp")
            webview.loadUrl(url)
            showPopup { data ->
                contentHeight.setValue(data.keyboardHeight)
            }
        }else{
            finish()
        }
    }
    override fun onDestroy() {
        // The WebView is destroyed only after the base class has finished its own teardown.
        super.onDestroy()
        webview.destroy()
    }
}

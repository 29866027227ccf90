package maker.apppages

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.bindings.PageActivityBinding
import app.webview.handlers.JsBridge
import maker.webview.SimpleWebview
import app.shell.ThemedActivity
import site.evvevel.www.R

class MkPageActivity : ThemedActivity() {
    lateinit var webview: SimpleWebview
    lateinit var url: String
    val moreShow = MutableLiveData(false)
    val moreActive = MutableLiveData(false)
    fun activeMore(view: View){
        moreActive.j(true)
        webview.evaluateJs("window.activeMore()")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.mk_page) as PageActivityBinding
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        webview = binding.appPageView
        val intent = intent
        if(intent.getBooleanExtra("transparentBg",true)){
            webview.setBackgroundColor(Color.TRANSPARENT)
        }
        webview.webViewClient = WebClient()
        this.url = intent.getStringExtra("appPage").toString()
        this.title.j(intent.getStringExtra("title").toString())
        if(url.length > 0){
            // Bridge exposed to the page as window.mkapp
            webview.addJavascriptInterface(object : JsBridge(this,webview){
                @JavascriptInterface
                fun closePage(){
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
                        this@MkPageActivity.moreShow.j(show)
                    }
                }
                @JavascriptInterface
                fun activeMore(show: Boolean) {
                    this@MkPageActivity.runOnUiThread {
                        this@MkPageActivity.moreActive.j(show)
                    }
                }
            },"mkapp")
            webview.loadUrl(url)
            showPopup { data ->
                contentHeight.j(data.keyboardHeight)
            }
        }else{
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        webview.destroy()
    }
}

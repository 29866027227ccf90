package app.shell

import android.view.animation.Animation
import android.widget.PopupWindow
import app.bindings.IndexLayoutBinding
import maker.webview.MkWebview

/**
 * 动画播放的结束监听器。
 * 当动画播放结束时，释放 WebView 的资源和销毁弹窗。
 * @param binding 页面布局
 * @param animation 动画
 * @param webView 网页视图
 * @param popupWindow 弹窗
 */
class DismissAnimationListener(
    val binding: IndexLayoutBinding,
    val animation: Animation,
    val webView: MkWebview,
    val popupWindow: PopupWindow
) : Animation.AnimationListener {
    // 动画结束时销毁 webview 并关闭弹窗
    override fun onAnimationEnd(p0: Animation?) {
        // The WebView is destroyed once the popup that holds it is dismissed.
        this.popupWindow.dismiss()
        this.webView.destroy()
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }

    // 动画开始时播放遮罩渐变动画
    override fun onAnimationStart(p0: Animation?) {
        // The overlay fade-out starts together with the exit slide, so both finish at about the
        // same time.
        this.binding.overlayView.startAnimation(this.animation)
    }
}

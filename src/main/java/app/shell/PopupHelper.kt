/*
 * Builds a full-window bottom popup from a data-bound layout that holds a WebView, and persists
 * values as JSON in the shared preferences. showBottomPopup plays slide-in and fade-in animations
 * and returns a PopupHolder whose action starts the closing slide. That slide's listener fades the
 * overlay, then dismisses the popup and destroys the WebView. The dismiss listener then forwards
 * to the caller's callback.
 */
package app.shell

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.actions.MainJsBridge.ClearPopupCallback
import app.bindings.IndexLayoutBinding
import app.common.AppContext
import site.evvevel.www.IndexActivity
import site.evvevel.www.R

object PopupHelper {

    /**
     * 底部弹窗容器创建器
     * @param activity 所处 Activity
     * @param anchorView 锚定视图，用于弹窗定位
     * @param url 传给弹窗布局的文本
     * @param callback 弹窗关闭时的回调
     */
    @JvmStatic
    fun showBottomPopup(
        activity: IndexActivity,
        anchorView: View,
        url: String,
        callback: ClearPopupCallback
    ): PopupHolder {
        // Inflated with no parent, using an inflater from the application context.
        val binding = DataBindingUtil.inflate<IndexLayoutBinding>(
            LayoutInflater.from(activity.getApp()),
            R.layout.page_bottom_pop,
            null,
            false
        )
        val bindingRoot = binding.root
        // The popup covers the whole window.
        val popupWindow = PopupWindow(bindingRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout binds to the activity as its view model and shows url as its title.
        binding.setViewModel(activity)
        binding.setTitle(url)
        popupWindow.elevation = 20f
        // With clipping off, the popup window may extend past the screen bounds.
        popupWindow.isClippingEnabled = false
        // Not focusable, so the window below keeps input focus.
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // At offset (0, 0) the popup takes the window's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        val webView = binding.webview
        val bottomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.pw_bottom_in)
        val bottomFadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.pw_bottom_fadein)
        val bottomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.pw_bottom_out)
        val bottomFadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.pw_bottom_fadeout)
        // Only the slide-in gets this interpolator; the other three use whatever their resources
        // define.
        bottomInAnimation.interpolator = AccelerateDecelerateInterpolator()
        binding.pageContainer.startAnimation(bottomInAnimation)
        binding.overlayView.startAnimation(bottomFadeInAnimation)
        // The out animation is kept on the binding and in the returned action, so either can start
        // the closing sequence.
        binding.setAnimation(bottomOutAnimation)
        bottomOutAnimation.setAnimationListener(
            DismissAnimationListener(
                binding,
                bottomFadeOutAnimation,
                webView,
                popupWindow
            )
        )
        popupWindow.setOnDismissListener(PopupDismissListener(callback))
        // The caller closes the popup through the action rather than dismissing it directly, so
        // the closing animations play before the WebView is destroyed.
        return PopupHolder(
            popupWindow,
            webView,
            StartAnimationAction(
                binding,
                bottomOutAnimation
            )
        )
    }

    @JvmStatic
    fun saveConfig(obj: Any?, key: String) {
        // Any failure is printed and swallowed, so a write can be lost without the caller knowing.
        try {
            val edit =
                AppContext.get().getSharedPreferences("makerlw.config", Context.MODE_PRIVATE).edit()
            if (obj != null) {
                // A String is stored as a quoted JSON string, which is why readers decode values
                // with Gson.
                edit.putString(key, JsonUtil.Serializer.toJson(obj))
            } else {
                // Null removes the key, so readers fall back to their defaults.
                edit.remove(key)
            }
            // apply writes in the background, so the call returns before the data reaches disk.
            edit.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}

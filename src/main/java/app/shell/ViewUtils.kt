/*
 * Small view helpers for colors, heights, margins and visibility. The size and visibility helpers
 * skip the update when the value is already in place.
 */
package app.shell

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import maker.apppages.MkPageHeader

/**
 * 兼容 CardView
 */
fun ViewGroup.setBackgroundColorHex(bg: String) {
    // CardView draws its own card background, so its color is set through the background tint.
    // Color.parseColor throws IllegalArgumentException on a string it cannot read.
    if (this is CardView) {
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(bg))
    } else {
        setBackgroundColor(Color.parseColor(bg))
    }
}

fun View.setViewHeight(height: Int) {
    if (this.height != height) {
        val params = layoutParams
        params.height = height
        layoutParams = params
    }
}

fun MkPageHeader.setTopMargin(topMargin: Int) {
    // A view without margin layout params counts as having a top margin of 0.
    if ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 != topMargin) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        layoutParams = params
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    // Returns early when the view is already in the wanted state. An INVISIBLE view is always
    // switched.
    if ((visibility == View.GONE && !visible) || (visibility == View.VISIBLE && visible)) {
        return
    }
    visibility = if (visible) View.VISIBLE else View.GONE
}

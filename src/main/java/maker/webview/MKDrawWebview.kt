/*
 * Web view that sorts each single-finger drag into horizontal or vertical and reports it to a
 * DrawListener, while every event still reaches normal WebView handling. A down event records the
 * start point, the first decisive move locks an axis, and an up event clears it.
 */
package maker.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class MKDrawWebview(ctx: Context, attrs: AttributeSet?): SimpleWebview(ctx, attrs) {
    interface DrawListener {
        fun onScrollVertical()
        fun onScrollHorizontal()
    }

    var x1 = 0f
    var y1 = 0f
    /**
     * -1 means no axis chosen yet; otherwise it holds HORIZONTAL or VERTICAL until the next down
     * or up event.
     */
    private var lockedAxis = -1
    private var listener: DrawListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val listener = this.listener
        // With no listener set, events go straight to the superclass and no drag state is kept.
        if (listener == null) return super.onTouchEvent(ev)
        // Two or more pointers, such as a pinch, are always reported as vertical and leave the
        // axis state untouched.
        if (ev.pointerCount >= 2) listener.onScrollVertical()
        else when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
                lockedAxis = -1
            }
            MotionEvent.ACTION_UP -> {
                x1 = 0f
                y1 = 0f
                lockedAxis = -1
            }
            MotionEvent.ACTION_MOVE -> {
                when(lockedAxis) {
                    HORIZONTAL -> listener.onScrollHorizontal()
                    VERTICAL -> listener.onScrollVertical()
                    -1 -> {
                        val difX = abs(ev.x - x1)
                        val difY = abs(ev.y - y1)
                        // 按位移较大的方向锁定
                        if (difY > difX) {
                            lockedAxis = VERTICAL
                            listener.onScrollVertical()
                        } else if (difX > difY) {
                            lockedAxis = HORIZONTAL
                            listener.onScrollHorizontal()
                        }
                    }
                }
            }
        }
        // Returns the superclass result whatever the listener did, so the page still scrolls
        // normally.
        return super.onTouchEvent(ev)
    }

    fun setITouch(listener: DrawListener?) {
        this.listener = listener
    }

    companion object {
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }
}

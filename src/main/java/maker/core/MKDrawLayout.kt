package maker.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The drawer of the index page, with the drawer lookups that its callers use.
 */
class MKDrawLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {
    /**
     * The drawer child placed at the given edge (Gravity.START, LEFT, ...), or null.
     */
    fun findDrawerWithGravity(gravity: Int): View? {
        val edge = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childGravity = (child.layoutParams as LayoutParams).gravity
            if (GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == edge) {
                return child
            }
        }
        return null
    }

    companion object {
        fun isDrawerOpen(drawer: View): Boolean = (drawer.parent as DrawerLayout).isDrawerOpen(drawer)

        @JvmStatic
        fun gravityToString(gravity: Int): String = when {
            gravity and Gravity.LEFT == Gravity.LEFT -> "LEFT"
            gravity and Gravity.RIGHT == Gravity.RIGHT -> "RIGHT"
            else -> Integer.toHexString(gravity)
        }
    }
}

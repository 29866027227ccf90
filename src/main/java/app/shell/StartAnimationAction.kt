/*
 * Starts the popup's closing animation when invoked.
 */
package app.shell

import android.view.animation.Animation
import app.bindings.IndexLayoutBinding

class StartAnimationAction(
    val binding: IndexLayoutBinding,
    val animation: Animation
) : () -> Unit {
    override fun invoke() {
        this.binding.pageContainer.startAnimation(animation)
    }
}

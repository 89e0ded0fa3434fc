/*
 * Restarts an animated vector drawable each time it finishes, so it loops while registered;
 * posting to the status image queues the restart instead of running it inside the end callback.
 */
package app.paymentauthorization

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

internal class AvdRestartCallback(private val fragment: PaymentAuthorizationFragment<*>, private val animatedDrawable: AnimatedVectorDrawableCompat):
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        fragment.binding.statusImage.post { animatedDrawable.start() }
    }
}

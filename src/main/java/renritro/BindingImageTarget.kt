/*
 * Callback for the end of an animated vector drawable. Each time an animation ends, it posts a
 * StartRunnable built from the target and 2 to the fragment's icon view, so the runnable runs
 * later on that view's thread.
 */
package renritro

import android.graphics.drawable.Drawable
import app.pairing.codevalidation.StartRunnable
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class BindingImageTarget(val fragment: AssigningDriverFragment, val target: AnimatedVectorDrawableCompat) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        // post defers the runnable instead of running it inside the end callback.
        fragment.binding.iconImage.post(StartRunnable(target, 2))
    }
}

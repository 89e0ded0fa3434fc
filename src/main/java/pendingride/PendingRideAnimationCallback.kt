package pendingride

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment

/**
 * Loops the pending cars animation: each time it ends it starts again, as long as the screen is
 * resumed.
 */
class PendingRideAnimationCallback(
    private val fragment: PendingElnoViaFragment,
    private val animation: AnimatedVectorDrawableCompat
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        if (fragment.isResumed) animation.start()
    }
}

package app.booking.ui

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

/**
 * Fades a marker in: its alpha follows the animator's fraction, from 0 to 1.
 */
class MarkerFadeListener(private val marker: Marker) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        marker.setAlpha(animation.animatedFraction)
    }
}

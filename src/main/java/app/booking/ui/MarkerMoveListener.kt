package app.booking.ui

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Glides a driver marker from [from] to [to] as the animator runs from 0 to 1, turning it from
 * [fromRotation] to [bearing] along the shorter way round. A null bearing keeps the rotation.
 */
class MarkerMoveListener(
    private val marker: Marker,
    private val from: LatLng,
    private val to: LatLng,
    private val bearing: Float?,
    private val fromRotation: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        marker.setPosition(
            LatLng(
                from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction
            )
        )
        if (bearing != null) {
            var delta = (bearing - fromRotation) % 360f
            if (delta > 180f) delta -= 360f
            if (delta < -180f) delta += 360f
            marker.setRotation(fromRotation + delta * fraction)
        }
    }
}

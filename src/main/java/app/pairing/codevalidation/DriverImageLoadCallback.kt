/*
 * Image-load target that, once the drawable is ready, runs the given completion by posting it to
 * the fragment's driver image view rather than calling it inline.
 */
package app.pairing.codevalidation

import android.graphics.drawable.Drawable
import app.util.ImageLoadCompletion
import app.util.ImageLoadTarget
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment

internal class DriverImageLoadCallback(private val fragment: PairingCodeValidationFragment, private val completion: ImageLoadCompletion) : ImageLoadTarget() {

    override fun onDrawableReady(drawable: Drawable) {
        fragment.binding.driverImage.post { completion.run() }
    }
}

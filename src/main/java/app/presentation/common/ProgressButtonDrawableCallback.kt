/*
 * Lets a drawable redraw its ProgressButton: invalidation repaints the button, while scheduling
 * requests are ignored, so timed frames posted through this callback never run.
 */
package app.presentation.common

import android.graphics.drawable.Drawable
import com.belronex.passengerapp.presentation.ProgressButton

class ProgressButtonDrawableCallback(private val button: ProgressButton) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        button.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        //no op
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        //no op
    }
}

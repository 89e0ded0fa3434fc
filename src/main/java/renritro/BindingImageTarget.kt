package renritro

import android.graphics.drawable.Drawable
import app.pairing.codevalidation.StartRunnable
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import g4.c_2
import g4.d_2

class BindingImageTarget(val fragment: AssigningDriverFragment, val target: d_2) : c_2() {
    override fun a(drawable: Drawable) {
        // The work is posted to run later on the UI thread, not inside this callback. The drawable
        // argument is not used.
        fragment.binding.iconImage.post(StartRunnable(target, 2))
    }
}

package app.booking.offer

import android.view.View
import androidx.lifecycle.Observer
import app.di2.DialogEvent
import app.net.Resource
import com.belronex.booking.presentation.offer.OfferFragment

/**
 * Handles the offer screen's one-shot events, each once: type 0 hides the sheet (no fleets), type 1
 * shows an error banner, type 3 shows the sheet again once an offer is shown.
 */
internal class OfferEventObserver(
    private val fragment: OfferFragment,
    private val type: Int
) : Observer<Resource<Any?>> {

    override fun onChanged(value: Resource<Any?>) {
        when (type) {
            // The banner observer consumes the event itself.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.BannerObserver().onChanged(value as Resource<DialogEvent>)
            }
            0 -> value.getContentIfNotHandled()?.let { fragment.view?.visibility = View.GONE }
            else -> value.getContentIfNotHandled()?.let { fragment.view?.visibility = View.VISIBLE }
        }
    }
}

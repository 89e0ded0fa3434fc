package app.di2

import com.m7ride.passengerapp.R

/**
 * Loader whose message is shown while promo codes load.
 */
object PromoCodesLoader : LoaderInput(R.string.promo_codes_loader_input) {
    /** The one instance, as the loader posts name it. */
    val instance: PromoCodesLoader get() = this
}

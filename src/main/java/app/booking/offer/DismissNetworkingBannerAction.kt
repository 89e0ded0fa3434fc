/*
 * A callback that marks the partner banner as shown and then asks the view model to redraw its
 * banner.
 */
package app.booking.offer

import functions.Callback
import ub.OfferViewModelImpl

/**
 * Dismisses the networking banner.
 */
internal class DismissNetworkingBannerAction(
    private val viewModel: OfferViewModelImpl
) : Callback {
    override fun invoke() {
        // Set the flag before updateBanner so that the refresh already reads the banner as shown.
        viewModel.partnerBannerShown = true
        viewModel.updateBanner()
    }
}

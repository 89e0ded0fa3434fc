/*
 * Loads offers and then fetches further data. It requests a booking id only when the selected
 * offer is missing or has no id.
 */
package app.booking.offer

class FetchPrimaryDataJob(val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.loadOffers()
        viewModel.fetchAlraVel()
        if (viewModel.selectedOffer?.id == null) {
            viewModel.loadBookingId()
        }
    }
}

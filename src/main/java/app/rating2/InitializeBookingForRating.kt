/*
 * Loads the booking to be rated, stores it on the view model, selects the first tab and posts a
 * subtitle built from the ride time and pickup address. A failed load dismisses the screen.
 */
package app.rating2

import app.net.formatDateAndAddress
import app.result.DataResult

internal suspend fun RatingViewModel.initializeBookingForRating() {
    val fetchBookingResult = fetchRating()
    if (fetchBookingResult is DataResult.Success) {
        rating = fetchBookingResult.value
        selectTab(RatingFragment.DEFAULT_INDEX)
        val bookingRating = fetchBookingResult.value
        val rideSubtitle = formatDateAndAddress(
            time = bookingRating.time,
            address = bookingRating.pickup?.description,
            formatter = RideSubtitleFormatter(this)
        )
        uiState.postValue(
            BookingRatingContentViewModel(
                content = rideSubtitle,
                isContentVisible = !rideSubtitle.isNullOrBlank()
            )
        )
    } else if (fetchBookingResult is DataResult.Failure) {
        // Any result that is neither Success nor Failure posts nothing and leaves the screen as it
        // is.
        onDismiss()
    }
}

package rating

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.booking.DomainBooking
import app.data.RatingRepository
import app.data.RatingSender
import app.error.DomainError
import app.formatting.AddressProvider
import app.formatting.PlacesProvider
import app.rating.RatingPromptUseCase
import app.rating2.RatingViewModel
import app.rating2.initializeBookingForRating
import app.result.DataResult
import app.ride.RideDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rating of a finished ride, loaded by historyId: a past ride opened from its history details, or
 * the booking screen's current booking.
 */
class HistoryRatingViewModel(
    application: Application,
    ratingRepository: RatingRepository,
    ratingTracker: AnalyticsTracker,
    resources: AddressProvider,
    ratingSubmitter: RatingPromptUseCase,
    ratingSender: RatingSender<DomainBooking>,
    preferences: PlacesProvider,
    private val rideDetailsUseCase: RideDetailsUseCase,
    onDismiss: suspend () -> Unit,
    onRatingSent: suspend () -> Unit,
    onStored: suspend () -> Unit
) : RatingViewModel(
    application, ratingRepository, ratingTracker, resources, ratingSubmitter, ratingSender, preferences,
    onDismiss, onRatingSent, onStored
) {

    var historyId: String? = null

    override suspend fun fetchRating(): DataResult<DomainBooking> =
        historyId?.let { rideDetailsUseCase.execute(it) } ?: DataResult.Failure(DomainError("No ride to rate", null))

    override fun prepareRating() {
        viewModelScope.launch(Dispatchers.IO) { initializeBookingForRating() }
    }

    override fun reload() {
        prepareRating()
    }

    override fun onRatingScreenShown() {}

    // The rating was not stored: sending is offered again.
    override fun onSendFailed() {
        submitting.postValue(true)
    }

    override fun onSendSucceeded() {}

    /** Leaving the screen (back, or its toolbar's arrow) closes it through onExit. */
    override fun requestDismiss() = onExit()
}

/*
 * Provides the shared flow for a rating screen. Entering selects tab 2, resets the score to 0 and
 * the comment to empty, posts a DefaultLoader resource and then has the subclass prepare the
 * rating. Leaving checks whether a store prompt is due and then calls onDismiss. Subclasses supply
 * loading, reload and the send outcome callbacks, which SendRatingLambda calls after storing a
 * rating.
 */
package app.rating2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.formatting.AddressProvider
import app.result.DataResult
import app.formatting.PlacesProvider
import app.data.RatingRepository
import app.data.RatingSender
import app.di2.DefaultLoader
import app.booking.DomainBooking
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.rating.RatingPromptUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RatingViewModel(
    application: Application,
    val ratingRepository: RatingRepository,
    val ratingTracker: AnalyticsTracker,
    val resources: AddressProvider,
    val ratingSubmitter: RatingPromptUseCase,
    val ratingSender: RatingSender<DomainBooking>,
    val preferences: PlacesProvider,
    val onDismiss: suspend () -> Unit,
    val onRatingSent: suspend () -> Unit,
    val onStored: suspend () -> Unit
) : TabsViewModel(application) {

    /**
     * Booking being rated. After a successful store, SendRatingLambda passes it to ratingSender,
     * and nothing is sent while it is null.
     */
    var rating: DomainBooking? = null
    val uiState = MutableLiveData<RatingContent>()
    val ratingValue = MutableLiveData<Float>()
    val comment = MutableLiveData<String>()

    /**
     * SendRatingLambda posts false here when a send starts.
     */
    val submitting = MutableLiveData<Boolean>()

    override fun onEnter() {
        viewModelScope.launch(Dispatchers.IO) {
            selectTab(2)
            ratingValue.postValue(0f)
            comment.postValue("")
            addressEvents.postValue(Resource(DefaultLoader))
            // prepareRating runs in its own coroutine on the IO dispatcher, launched after the
            // reset values and the loader resource have been posted.
            viewModelScope.launch(Dispatchers.IO) {
                prepareRating()
            }
        }
    }

    override fun onExit() {
        viewModelScope.launch(Dispatchers.IO) {
            // The store prompt check only runs when ratingValue holds a value, but onDismiss is
            // called either way.
            ratingValue.value?.run {
                requestStoreRating()
            }

            onDismiss()
        }
    }

    abstract fun prepareRating()

    // Shows the store rating prompt when the submitted rating qualifies for it
    suspend fun requestStoreRating() {
        prepareRating()
        // A missing score counts as 0, and toInt truncates, so 4.9 becomes 4 before the prompt
        // decision.
        val rating = (ratingValue.value ?: 0f).toInt()
        val result = ratingSubmitter.shouldShowRatingPrompt(rating)
        // A failed result, or a Success carrying false, skips onStored.
        if (result is DataResult.Success && result.data) {
            onStored()
        }
    }

    abstract suspend fun fetchRating(): DataResult<DomainBooking>

    override fun refresh() {
        reload()
    }

    abstract fun onRatingScreenShown()

    abstract fun reload()

    abstract fun onSendFailed()

    abstract fun onSendSucceeded()

}

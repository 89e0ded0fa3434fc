/*
 * Submits a booking's rating as a callable object. It posts a RideRatingLoader resource and a
 * false submitting flag, then stores the rating and comment through the repository on the IO
 * dispatcher. Finally it reports the outcome back to the view model.
 */
package app.rating2

import androidx.lifecycle.viewModelScope
import app.result.ActionResult
import app.di2.DefaultLoader
import app.di2.RideRatingLoader
import app.net.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendRatingLambda(private val viewModel: RatingViewModel) : (String, Float) -> Unit {
    override fun invoke(bookingId: String, rating: Float) {
        // The comment is read when invoked, before the coroutine starts, and is null if it was
        // never set.
        val comment = viewModel.comment.value
        viewModel.addressEvents.postValue(Resource(RideRatingLoader))
        viewModel.submitting.postValue(false)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Only RedirectResultSuccess counts as success, and every other result goes to
            // onSendFailed. Both branches restore the DefaultLoader resource.
            when (val s = viewModel.ratingRepository.storeRating(bookingId, rating, comment)) {
                is ActionResult.RedirectResultSuccess -> {
                    viewModel.rating?.run { viewModel.ratingSender.send(this) }
                    viewModel.onSendSucceeded()
                    viewModel.addressEvents.postValue(Resource(DefaultLoader))
                }
                else -> {
                    viewModel.onSendFailed()
                    viewModel.addressEvents.postValue(Resource(DefaultLoader))
                }
            }
            // This runs after either outcome, so onRatingSent and the store prompt check also
            // follow failed sends.
            viewModel.onRatingSent()
            viewModel.requestStoreRating()
        }
    }
}

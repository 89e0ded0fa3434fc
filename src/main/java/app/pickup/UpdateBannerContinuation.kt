/*
 * Resolves the banner on the IO dispatcher and posts whatever it returns to ratingBanner.
 */
package app.pickup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateBannerContinuation(viewModel: PickupViewModel) {
  withContext(Dispatchers.IO) {
    viewModel.resolveOtherBanners()
  }.also { viewModel.ratingBanner.postValue(it) }
}

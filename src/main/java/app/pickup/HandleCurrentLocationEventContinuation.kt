/*
 * Turns a location state into the banner posted to the view model's ratingBanner. The
 * out-of-coverage, location-services-disabled, permission-denied and GPS-disabled states each post
 * a fixed banner and return at once. Any other state resolves the banner on the IO dispatcher and
 * posts that instead.
 */
package app.pickup

import app.analytics.events.CoverageToastViewed
import app.booking.ui.GpsDisabled
import app.booking.ui.LocationPermissionDenied
import app.booking.ui.LocationServicesDisabled
import app.booking.ui.LocationState
import app.booking.ui.OutOfCoverage
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.models.BannerModel
import ui.models.BannerType

suspend fun handleCurrentLocationEventContinuation(locationState:LocationState,viewModel: PickupViewModel) {
  when (locationState) {
    is OutOfCoverage -> {
      viewModel.run {
        // Only the out-of-coverage case records an analytics event, and it is requested before the
        // banner is posted.
        trackAsync(analytics, CoverageToastViewed)
        ratingBanner.postValue(
          BannerModel(
            SimpleCellModel(
              getString(R.string.coverage_pickup_message_title),
              getString(R.string.coverage_pickup_message_description)
            ), BannerType.CoverageErrorBanner
          )
        )
      }
      // Returning here keeps the fallback below from replacing the banner just posted.
      return
    }
    is LocationServicesDisabled -> {
      viewModel.run {
        // Tapping this banner goes to onLocationDisabledAction, whereas the permission-denied
        // banner below shares the same texts but taps to onBannerAction.
        ratingBanner.postValue(
          BannerModel(
            SimpleCellModel(
              getString(R.string.pickup_screen_locationError_title),
              getString(R.string.pickup_screen_locationError_description),
              endIcon = IconModel(
                resourceId = R.drawable.ic_chevron_right,
              ),
              onClick = viewModel::onLocationDisabledAction
            ), BannerType.LocationServicesErrorBanner
          )
        )
      }
      return
    }
    is LocationPermissionDenied -> {
      viewModel.run {
        ratingBanner.postValue(
          BannerModel(
            SimpleCellModel(
              getString(R.string.pickup_screen_locationError_title),
              getString(R.string.pickup_screen_locationError_description),
              endIcon = IconModel(
                resourceId = R.drawable.ic_chevron_right,
              ),
              onClick = onBannerAction
            ), BannerType.LocationPermissionErrorBanner
          )
        )
      }
      return
    }
    is GpsDisabled -> {
      viewModel.run {
        // This banner has no click action or end icon and only shows text.
        ratingBanner.postValue(
          BannerModel(
            SimpleCellModel(
              getString(R.string.generic_gpsError_title),
              getString(R.string.generic_gpsError_description)
            ), BannerType.GpsErrorBanner
          )
        )
      }
      return
    }
    else -> {}
  }
  // The resolved value is posted after returning to the caller's context; postValue accepts it
  // from any thread.
  withContext(Dispatchers.IO) {
    viewModel.resolveOtherBanners()
  }.also { viewModel.ratingBanner.postValue(it) }
}

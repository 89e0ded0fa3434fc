package app.favourites.nav

import android.app.Application
import favourite.FavouriteRepository
import analytics.AnalyticsTracker
import app.favouritevalidation.FavouriteValidator
import rendatix.RendaTixViewModel

/**
 * Subclasses RendaTixViewModel without changes. Arguments are forwarded one-to-one in
 * declared order.
 */
class AddFavouriteViewModelFactory(
    application: Application,
    favouriteRepository: FavouriteRepository,
    onConfirmCallback: () -> Unit,
    onBackCallback: () -> Unit,
    analyticsTracker: AnalyticsTracker,
    favouriteValidator: FavouriteValidator
) : RendaTixViewModel(
    application,
    favouriteRepository,
    onConfirmCallback,
    onBackCallback,
    analyticsTracker,
    favouriteValidator
) {
}

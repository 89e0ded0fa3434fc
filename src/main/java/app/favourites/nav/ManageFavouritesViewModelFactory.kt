package app.favourites.nav

import android.app.Application
import favourite.FavouriteRepository
import analytics.AnalyticsTracker
import app.favouritevalidation.FavouriteValidator
import rendatix.RendaTixViewModel

/**
 * Subclasses RendaTixViewModel without changes. Arguments pass through one-to-one in
 * declared order.
 */
class ManageFavouritesViewModelFactory(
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

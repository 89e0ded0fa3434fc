package app.favourites.nav

import android.app.Application
import favourite.FavouriteRepository
import analytics.AnalyticsTracker
import app.favouritevalidation.FavouriteValidator as ActionExecutor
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
    actionExecutor: ActionExecutor
) : RendaTixViewModel(
    application,
    favouriteRepository,
    onConfirmCallback,
    onBackCallback,
    analyticsTracker,
    actionExecutor
) {
}

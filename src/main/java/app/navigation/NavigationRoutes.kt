package app.navigation

import core.Flows

/**
 * The flows the booking coordinator starts.
 */
object NavigationRoutes {
    /** Home: the booking screen. */
    val ROUTE_HOME = Flows.booking

    /** Adding a favourite from navigation params (Customer.CreateFavourite). */
    val ROUTE_NAVIGATION_PARAMS =
        NavigationFlow("com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity")
}

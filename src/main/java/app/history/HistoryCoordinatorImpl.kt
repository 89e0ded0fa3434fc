/*
 * Drives the ride-history screens of an Android activity. Most calls wrap a
 * HistoryCoordinatorState in a block run on the current activity's UI thread. transitionToState
 * then turns that state into a call on the activity's nav host, a store page or a switch to the
 * login flow. No state is kept between calls; the only shared context is the current activity from
 * ActivityContextProvider. When there is no activity, calls do nothing, or for the support call
 * return a failure result.
 */
package app.history

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.action.CoordinatorActions
import app.error.DomainError
import app.event.model.DomainEvent
import app.navigation.FlowLauncher
import app.lifecycle.ActivityContextProvider
import app.booking.DomainBooking as Booking
import app.navigation.DialNavigator
import app.navigation.RouteMapper
import app.navigation.FlowNavigator as Navigator
import app.result.ActionResult
import app.store.openStorePage
import com.m7ride.passengerapp.R
import core.Flows
import requests.RequestHandler

/**
 * Each dependency serves one kind of exit: phoneCaller for support, elnoViaCheck and store for the
 * destination flow, routeMapper for events and navigator for the login flow.
 */
class HistoryCoordinatorImpl(
    private val activityHolder: ActivityContextProvider,
    private val store: FlowLauncher,
    private val elnoViaCheck: RequestHandler,
    private val phoneCaller: DialNavigator,
    private val routeMapper: RouteMapper,
    private val navigator: Navigator
) : HistoryCoordinator {

    /**
     * runOnUiThread runs the block at once when already on the UI thread and posts it otherwise,
     * so the transition may happen after this method has returned.
     */
    override fun goBack() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.GoingBack)
        }
    }

    override fun showRideDetails(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingRideDetails(booking))
        }
    }

    /**
     * The booking passes through elnoViaCheck before the flow is launched, and the launch carries
     * only the ride id, not the whole booking.
     */
    override suspend fun goToElnoVia(booking: Booking) {
        elnoViaCheck.handle(booking)
        store.launchFlow(CoordinatorActions.NavigateToDestination(booking.rideId))
    }

    override suspend fun showRideHistory() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.RideHistory)
        }
    }

    override suspend fun hideLoading() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.HideLoading)
        }
    }

    override fun showReceipt(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingReceipt(booking))
        }
    }

    /**
     * With an activity, the result is whatever dial returns for the support number read from
     * resources; with none, it is a RedirectResultFailure whose DomainError names the support
     * call.
     */
    override fun createSupportCall(): ActionResult =
        activityHolder.getCurrentActivity()?.let {
            phoneCaller.dial(it.getString(R.string.support_phone_number))
        } ?: ActionResult.RedirectResultFailure(DomainError("Failed to call support"))

    /**
     * Null when no activity is current. Navigation.findNavController throws IllegalStateException
     * if the view with that id has no NavController, so this relies on the history nav host being
     * in the activity's layout.
     */
    fun getNavController(): NavController? {
        val activity = activityHolder.getCurrentActivity() ?: return null
        return Navigation.findNavController(activity, R.id.activity_history_nav_host)
    }

    override fun showError() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowError)
        }
    }

    override suspend fun showLoading() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowLoading)
        }
    }

    override fun mapToUiModel(domainEvent: DomainEvent): ActionResult = routeMapper.map(domainEvent)

    override fun showRideSummary(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingRideSummary(booking))
        }
    }

    /**
     * Whatever the action, the flow first goes to Default, which changes nothing, and then to the
     * login screen, which finishes this activity. The two blocks run in that order on the UI
     * thread.
     */
    override suspend fun onAction(customerAction: CoordinatorActions) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.Default)
        }
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingLoginScreen)
        }
    }

    /**
     * Has the same destination and argument as showRideDetails, showReceipt and showRideSummary:
     * the details fragment with the booking id.
     */
    override fun goToHistoryDetails(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingRideDetails(booking))
        }
    }

    override fun goToRideRating(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.RatingRide(booking))
        }
    }

    override fun goToHistoryConfirmation(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingConfirmation(booking))
        }
    }

    override suspend fun goToHistoryConfirmationCancellationReasons() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingCancellationReasons)
        }
    }

    /** The confirmation (and its reasons sheet) close onto the list, which loads its pages again. */
    override suspend fun onBackFromHistoryConfirmation() = showRideHistory()

    override fun goToStoreRatingPrompt() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingStoreRatingPrompt)
        }
    }

    override suspend fun goToStore() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.OpeningStore)
        }
    }

    /** The rating screen closes onto the ride's details. */
    override fun onRatingDismissed() = goBack()

    /** Runs on the UI thread; the history's screens are destinations of the activity's nav host. */
    private fun transitionToState(state: HistoryCoordinatorState) {
        // The activity is read again because a posted block may run after the activity has gone,
        // and then the transition is dropped. The rating screen gets the booking id under the key
        // historyId, the other screens under bookingId. For GoingBack, a missing NavController and
        // an empty back stack both give a result other than true, so in either case the activity
        // finishes.
        val activity = activityHolder.getCurrentActivity() ?: return
        when (state) {
            is HistoryCoordinatorState.ShowingRideDetails -> getNavController()?.navigate(R.id.history_details_fragment, bundleOf("bookingId" to state.booking.id))
            is HistoryCoordinatorState.ShowingReceipt -> getNavController()?.navigate(R.id.history_details_fragment, bundleOf("bookingId" to state.booking.id))
            is HistoryCoordinatorState.ShowingRideSummary -> getNavController()?.navigate(R.id.history_details_fragment, bundleOf("bookingId" to state.booking.id))
            is HistoryCoordinatorState.RatingRide -> getNavController()?.navigate(R.id.history_rating_fragment, bundleOf("historyId" to state.booking.id))
            is HistoryCoordinatorState.ShowingConfirmation -> getNavController()?.navigate(R.id.history_confirmation_fragment, bundleOf("bookingId" to state.booking.id))
            HistoryCoordinatorState.ShowingCancellationReasons -> getNavController()?.navigate(R.id.history_confirmation_cancellation_reasons)
            HistoryCoordinatorState.ShowingStoreRatingPrompt -> getNavController()?.navigate(R.id.history_play_store_rating_dialog)
            // Pops every screen above the list and keeps the list itself on top, since inclusive
            // is false. If the list is not on the back stack, nothing is popped.
            HistoryCoordinatorState.RideHistory -> getNavController()?.popBackStack(R.id.history_list_fragment, false)
            // The first screen of the flow closes the flow.
            HistoryCoordinatorState.GoingBack -> if (getNavController()?.popBackStack() != true) activity.finish()
            HistoryCoordinatorState.OpeningStore -> activity.openStorePage()
            HistoryCoordinatorState.ShowingLoginScreen -> {
                // The login flow is started without arguments, and the history activity is then
                // finished, so back does not return to it.
                navigator.navigate(Flows.login, null)
                activity.finish()
            }
            // The screens show their own loading and errors; the flow stays where it is.
            HistoryCoordinatorState.Default, HistoryCoordinatorState.ShowLoading, HistoryCoordinatorState.HideLoading,
            HistoryCoordinatorState.ShowError -> Unit
        }
    }
}

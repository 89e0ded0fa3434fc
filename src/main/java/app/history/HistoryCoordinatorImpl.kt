package app.history

import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.action.CoordinatorActions
import app.error.DomainError
import app.event.model.DomainEvent
import app.navigation.FlowLauncher
import app.lifecycle.ActivityContextProvider
import app.model.Booking
import app.navigation.DialNavigator
import app.navigation.RouteMapper
import app.navigation3.Navigator
import app.result.ActionResult
import com.m7ride.passengerapp.R
import requests.RequestHandler

class HistoryCoordinatorImpl(
    private val activityHolder: ActivityContextProvider,
    private val store: FlowLauncher,
    private val elnoViaCheck: RequestHandler,
    private val phoneCaller: DialNavigator,
    private val routeMapper: RouteMapper,
    private val navigator: Navigator
) : HistoryCoordinator {

    override fun goBack() {
        // Each transition is silently skipped when no activity is current. Otherwise it runs on
        // that activity's UI thread.
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.GoingBack)
        }
    }

    override fun showRideDetails(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingRideDetails(booking))
        }
    }

    override suspend fun goToElnoVia(booking: Booking) {
        // The check finishes before the flow is launched because the two calls run in order.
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

    override fun createSupportCall(): ActionResult =
        activityHolder.getCurrentActivity()?.let {
            // Without a current activity, no dial is attempted and a RedirectResultFailure is
            // returned.
            phoneCaller.dial(it.getString(R.string.support_phone_number))
        } ?: ActionResult.RedirectResultFailure(DomainError("Failed to call support"))

    fun getNavController(): NavController? {
        val activity = activityHolder.getCurrentActivity() ?: return null
        // Null means only that no activity is current. findNavController throws if this host view
        // has no NavController.
        return Navigation.findNavController(activity, R.id.activity_history_nav_host)
    }

    override fun showError() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowError)
        }
    }

    override suspend fun showLoading() {
        // When called off the UI thread, runOnUiThread posts and returns at once, so this call
        // does not wait for the transition.
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowLoading)
        }
    }

    /**
     * Delegated whole to routeMapper; no activity is needed.
     */
    override fun mapToUiModel(domainEvent: DomainEvent): ActionResult = routeMapper.map(domainEvent)

    override fun showRideSummary(booking: Booking) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingRideSummary(booking))
        }
    }

    /**
     * customerAction is not read, so every action ends in ShowingLoginScreen. The activity is
     * fetched twice, and Default runs before the login screen.
     */
    override suspend fun onAction(customerAction: CoordinatorActions) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.Default)
        }
        activityHolder.getCurrentActivity()?.runOnUiThread {
            transitionToState(HistoryCoordinatorState.ShowingLoginScreen)
        }
    }
}

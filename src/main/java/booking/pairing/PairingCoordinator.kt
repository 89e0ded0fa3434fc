/*
 * Implements PairingView by turning each pairing step into UI work on the current activity. Most
 * methods post a PairingAction with a numeric kind, or a BookingNavRunnable, through
 * runOnUiThread, so nothing happens when no activity is current. The repository is consulted only
 * in two places. On booking confirmation, a successful booking's vehicle decides the kind. The two
 * dismiss callbacks wait on awaitResult before posting. The view-model steps below delegate to
 * these posters, and navController looks up the booking nav host in whichever activity is current
 * when it is read.
 */
package booking.pairing

import androidx.navigation.NavController
import app.booking.navigation.BookingNavRunnable
import app.lifecycle.ActivityContextProvider
import app.lifecycle.getCurrentActivity
import app.util.AppUtils
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.m7ride.passengerapp.booking.R
import core.Flows
import customer.Customer
import app.navigation4.FlowNavigator
import app.result.DataResult
import pairing.PairingView
import repository.BookingRepository
import trip.Booking

class PairingCoordinator(
    val activityProvider: ActivityContextProvider,
    val pairingUseCase: BookingRepository,
    val flowHandler: FlowNavigator
) : PairingView {

    /**
     * Only DataResult.Success reaches navigatePairing; every other result is dropped and no action
     * is posted.
     */
    override suspend fun onBookingConfirmed() {

        when (val result = pairingUseCase.getBooking()) {
            is DataResult.Success -> navigatePairing(result.data)
            else -> {}
        }
    }

    override suspend fun onPaymentAuthorizationDismissed() {

        // Posting waits until awaitResult returns; without this call the action would be posted at
        // once.
        pairingUseCase.awaitResult()
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 2))
    }

    override suspend fun onDismissFinalization() {

        pairingUseCase.awaitResult()
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 1))
    }

    /**
     * This is suspend only because PairingView declares it so: it posts kind 11 and returns, and
     * goToFinalization posts the same kind.
     */
    override suspend fun confirmPairing() {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread(PairingAction(this, 11))
    }

    override suspend fun onPaymentSuccess(customer: Customer) {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread(PairingAction(this, 4))
    }

    /**
     * Like every poster here, this does nothing when getCurrentActivity returns null, so the
     * loader change is lost rather than queued.
     */
    override fun showLoader() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 6))
    }

    override fun hideLoader() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 5))
    }

    override fun resetPairing() {
        activityProvider
            .getCurrentActivity()?.runOnUiThread(PairingAction(this, 3))
    }

    /**
     * Picks the BookingNavRunnable constructor taking pairing info and a pairing intent id.
     */
    override fun showPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread(BookingNavRunnable(pairingInfo, pairingIntentId, this))
    }

    /**
     * paymentMethodId may be null here, although goToPaymentAuthorization always supplies one.
     */
    override fun showPaymentAuthorization(paymentMethodId: String?, clientSecret: String) {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread(BookingNavRunnable(paymentMethodId, clientSecret, this))
    }

    override fun showSuccess() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 12))
    }

    override fun showPairingScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 9))
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 10))
    }

    override fun dismissPairingScreen() {
        // Kind 0 is also what stopPairing, onPairingInfoSelectionDismissed and end reach.
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 0))

    }

    /**
     * Re-evaluated on every read, so it follows whichever activity is current; null when there is
     * none.
     */
    val navController: NavController?
        get() {
            val activity = activityProvider.getCurrentActivity()
            return if (activity != null) AppUtils.findNavController(
                activity, R.id.activity_booking_nav_host
            ) else null
        }

    private fun navigatePairing(booking: Booking) {
        // the second action also runs when a vehicle is set but no activity was available
        booking.vehicle?.let {
            // A booking with a vehicle posts kind 7, one without a vehicle posts kind 8.
            activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 7))
        } ?: activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, 8))
    }

    /**
     * These suspend overrides delegate to plain posters, so they return as soon as the action is
     * posted.
     */
    override suspend fun loadPairingInfo() = resetPairing()

    override suspend fun startPairing() = showPairingScreen()

    override suspend fun stopPairing() = dismissPairingScreen()

    // The steps the pairing screens' view models call through their function references.

    override fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String) =
        showPairingInfo(pairingInfo, pairingIntentId)

    override suspend fun onPairingInfoSelectionDismissed() = dismissPairingScreen()

    override fun goToFinalization() = post(11)

    override fun goToDestination() = post(13)

    override fun onDestinationDismissed() = navigateBack()

    override fun goToPaymentSelector() = post(14)

    override fun dismissPaymentSelector() = navigateBack()

    /**
     * The only step that goes through flowHandler instead of being posted to the activity's UI
     * thread.
     */
    override fun goToAddCreditCard() = flowHandler.navigate(Flows.addPaymentMethod)

    override fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String) =
        showPaymentAuthorization(paymentMethodId, clientSecret)

    override fun end() = dismissPairingScreen()

    /**
     * Shared poster for goToFinalization, goToDestination and goToPaymentSelector.
     */
    private fun post(kind: Int) {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingAction(this, kind))
    }
}

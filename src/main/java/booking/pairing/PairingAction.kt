package booking.pairing

import com.m7ride.passengerapp.booking.R

/**
 * One screen change of the pairing flow on the coordinator's NavController, chosen by kind (as
 * PairingCoordinator posts them); nothing happens without a controller.
 */
class PairingAction(private val coordinator: PairingCoordinator, private val kind: Int) : Runnable {
    override fun run() {
        val navController = coordinator.navController ?: return
        when (kind) {
            // Leaving the flow (dismissed, finalization left, paid, done) returns to the pickup.
            0, 1, 4, 12 -> navController.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            2, 10 -> navController.popBackStack()
            3 -> navController.popBackStack(R.id.nav_graph_booking_pairing_info_selection, false)
            // The loaders: the pairing screens show their own progress, so nothing moves.
            5, 6 -> Unit
            // The confirmed booking: its driver when a vehicle is assigned, else the pending ride.
            7 -> navController.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
            8 -> navController.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
            9 -> navController.navigate(R.id.nav_graph_booking_action_pairing_info_selection)
            11 -> navController.navigate(R.id.nav_graph_pairing_action_finalization)
            13 -> navController.navigate(R.id.nav_graph_pairing_action_destination)
            14 -> navController.navigate(R.id.nav_graph_pairing_action_payment_selector)
        }
    }
}

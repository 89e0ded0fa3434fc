package app.booking.ui

/**
 * The locate-me button while location services are off: asks for the location again, which offers to turn them on.
 */
fun locationDisabledAction(viewModel: BookingViewModel) {
    viewModel.refreshLocation()
}

/**
 * The locate-me button while the permission is missing: asks for the location again, which requests it.
 */
fun missingPermissionAction(viewModel: BookingViewModel) {
    viewModel.refreshLocation()
}

/*
 * Clears the booking status by invoking the repository with null, then reports a change of the
 * given address field with the true flag.
 */
package app.booking.offer

import com.belronex.core.presentation.AddressFieldType

class RequestAddressChangeJob(
    private val viewModel: BookingViewModel,
    private val addressType: AddressFieldType
) {
    suspend operator fun invoke() {
        viewModel.bookingStatusRepository.invoke(null)
        viewModel.onAddressFieldChanged(addressType, true)
    }
}

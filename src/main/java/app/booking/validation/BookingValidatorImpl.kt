/*
 * Accepts any booking that has a reason. A booking without one passes only when the store's list
 * of allowed values loads and contains the booking's fleet value.
 */
package app.booking.validation

import app.booking.DomainBooking as Booking
import app.repository.CachedResourceStore
import app.result.DataResult

class BookingValidatorImpl(private val allowedValuesRepository: CachedResourceStore<List<String>>) : BookingValidator{
    override suspend fun isValid(booking: Booking) : Boolean {
        // A load failure counts as invalid, so when the store errors, every booking without a
        // reason is rejected.
        return when{
            booking.reason != null -> true
            else -> when(val result = allowedValuesRepository.get()){
                is DataResult.Success -> {
                    result.value.contains(booking.fleetValue)
                }
                is DataResult.Failure -> false
            }
        }
    }
}

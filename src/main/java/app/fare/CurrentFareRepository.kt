package app.fare

import app.repository.InMemoryResourceStore
import fare.model.DomainFare

/** The fare of the offer on screen; the booking coordinator clears it when the offer is left. */
class CurrentFareRepository {
    private val store = InMemoryResourceStore<DomainFare>()

    internal fun saveFare(fare: DomainFare) = store.save(fare)

    internal fun getFare() = store.get()

    fun clearFare() = store.delete()
}

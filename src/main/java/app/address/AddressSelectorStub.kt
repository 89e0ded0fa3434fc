package app.address

import com.belronex.core.domain.model.address.DomainAddress

/**
 * An address picked for the booking but not yet put on it; the booking coordinator drops it when
 * the address field is cleared or the offer is left.
 */
class AddressSelectorStub {
    @Volatile
    var address: DomainAddress? = null
        private set

    fun set(address: DomainAddress?) {
        this.address = address
    }
}

package address

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType

/**
 * Writes a picked address into a field of the booking being put together.
 */
fun interface AddressFormatter {
    suspend fun updateAddress(fieldType: AddressFieldType, address: DomainAddress)
}

package app.navigation

import com.belronex.core.domain.model.address.DomainAddress

/** Runs [block] with both addresses when both are set; null otherwise. */
inline fun <R> withAddresses(pickup: DomainAddress?, destination: DomainAddress?, block: (DomainAddress, DomainAddress) -> R): R? =
    if (pickup != null && destination != null) block(pickup, destination) else null

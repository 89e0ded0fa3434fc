package app.recents

import com.belronex.core.domain.model.address.DomainAddress

/**
 * An address of one of the user's past rides, offered again on the pickup sheet.
 */
data class RecentAddress(val id: String, val address: DomainAddress?)

/*
 * Holds optional event details; every field defaults to null, so DomainEvent() builds an empty
 * event.
 */
package app.event.model

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime as EventTime

data class DomainEvent(
    val title: String? = null,
    val description: String? = null,
    val date: EventTime? = null,
    val location: DomainAddress? = null
)

package app.coordinator

import app.event.model.DomainEvent
import app.result.ActionResult

/** Turns a calendar event of a ride into the ride type the booking asks for. */
fun interface RideTypeMapper {
    fun map(type: DomainEvent): ActionResult
}

package app.navigation

import app.event.model.DomainEvent
import app.result.ActionResult

/** Hands an event (an upcoming ride) to the app that keeps the user's calendar. */
fun interface RouteMapper {
    fun map(event: DomainEvent): ActionResult
}

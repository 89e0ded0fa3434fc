/*
 * Adapts HistoryCoordinator.addToCalendar into a Function1 from DomainEvent to EmptyResult, which
 * is the import alias for ActionResult; arity 1 counts the single event argument.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.event.model.DomainEvent
import app.history.HistoryCoordinator
import app.result.ActionResult as EmptyResult
import kotlin.jvm.internal.FunctionReference

internal class AddToCalendarRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "addToCalendar",
    "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;",
    0,
), Function1<DomainEvent, EmptyResult> {

    override fun invoke(p1: DomainEvent): EmptyResult {
        // Passes the event through unchanged and returns the coordinator's result as it is.
        return (receiver as HistoryCoordinator).addToCalendar(event = p1)
    }
}

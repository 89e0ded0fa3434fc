/*
 * Builds a calendar insert intent from a DomainEvent and starts it from the activity currently on
 * screen. Both a missing screen and a missing calendar app come back as a failure ActionResult, so
 * the method does not throw for either.
 */
package app.navigation3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import app.error.DomainError
import app.event.model.DomainEvent
import app.lifecycle.ActivityContextProvider
import app.navigation.RouteMapper
import app.result.ActionResult

/**
 * Opens the calendar app's new-event screen (ACTION_INSERT) filled with the event's title,
 * description, start and place, from the activity on screen.
 */
class CalendarRouteMapper(private val contextProvider: ActivityContextProvider) : RouteMapper {
    override fun map(event: DomainEvent): ActionResult {
        // Without a current activity there is nothing to start from, so a failure is returned
        // before any intent is built.
        val activity = contextProvider.currentActivity
            ?: return ActionResult.RedirectResultFailure(DomainError("No screen to open the calendar from"))
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location?.description)
        // The begin time is added only when the event has a date, as epoch milliseconds, the unit
        // this calendar extra takes.
        event.date?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli()) }
        // When no installed app handles the insert, ActivityNotFoundException is caught and turned
        // into a failure that carries its message.
        return try {
            activity.startActivity(intent)
            ActionResult.RedirectResultSuccess
        } catch (e: ActivityNotFoundException) {
            ActionResult.RedirectResultFailure(DomainError("No calendar app: ${e.message}"))
        }
    }
}

package bookingdate

import app.result.ActionResult
import org.threeten.bp.ZonedDateTime as EventTime

/**
 * Saves the given event time as a booking date and reports an ActionResult; null clears the date
 * (the booking is for now).
 */
interface SaveBookingDateUseCase {
    suspend fun save(date: EventTime?): ActionResult
}

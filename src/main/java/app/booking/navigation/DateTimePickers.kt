/*
 * Wraps the platform date and time dialogs as suspend functions that resume with a DataResult.
 * Each dialog is built and shown on the activity's UI thread while the caller's coroutine stays
 * suspended. A pick resumes with Success, and a cancel resumes with Failure. A null activity fails
 * at once and shows nothing.
 */
package app.booking.navigation

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import app.error.DomainError
import app.result.DataResult
import kotlinx.coroutines.suspendCancellableCoroutine
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.coroutines.resume

/**
 * The platform's date picker over [activity], starting at [date] and going no further than
 * [maxDate] nor back before today; the chosen day keeps [date]'s time. Cancelling fails.
 */
suspend fun pickDate(activity: Activity?, date: ZonedDateTime, maxDate: ZonedDateTime): DataResult<ZonedDateTime> {
    activity ?: return DataResult.Failure(DomainError("No screen to pick a date on"))
    return suspendCancellableCoroutine { continuation ->
        activity.runOnUiThread {
            // DatePickerDialog counts months from 0, so the month is shifted by one each way;
            // picking March gives month 2, which becomes withMonth(3).
            val dialog = DatePickerDialog(activity, { _, year, month, day ->
                continuation.resume(DataResult.Success(date.withYear(year).withMonth(month + 1).withDayOfMonth(day)))
            }, date.year, date.monthValue - 1, date.dayOfMonth)
            // The earliest pickable day is the start of today in date's zone: at 14:30 the limit
            // is 00:00, so today stays selectable.
            dialog.datePicker.minDate = ZonedDateTime.now(date.zone).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()
            dialog.datePicker.maxDate = maxDate.toInstant().toEpochMilli()
            // The isActive check keeps a cancel after the coroutine has already resumed or been
            // cancelled from resuming it again, which would throw.
            dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(DataResult.Failure(DomainError("No date picked"))) }
            dialog.show()
        }
    }
}

/** The platform's time picker over [activity], starting at [date]'s time; the day stays [date]'s. */
suspend fun pickTime(activity: Activity?, date: ZonedDateTime): DataResult<ZonedDateTime> {
    activity ?: return DataResult.Failure(DomainError("No screen to pick a time on"))
    return suspendCancellableCoroutine { continuation ->
        activity.runOnUiThread {
            val dialog = TimePickerDialog(activity, { _, hour, minute ->
                continuation.resume(DataResult.Success(date.withHour(hour).withMinute(minute).truncatedTo(ChronoUnit.MINUTES)))
            }, date.hour, date.minute, true)
            // As with the date picker, only an active continuation is resumed with the failure.
            dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(DataResult.Failure(DomainError("No time picked"))) }
            dialog.show()
        }
    }
}

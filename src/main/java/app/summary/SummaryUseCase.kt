/*
 * Declares a suspending, invocable call that loads a booking summary as a data result.
 */
package app.summary

import app.model.BookingSummary
import app.result.DataResult

interface SummaryUseCase {
    suspend operator fun invoke(): DataResult<BookingSummary>
}

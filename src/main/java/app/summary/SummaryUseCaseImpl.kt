/*
 * Loads the summary by calling the loader with the fixed argument 5 and returns the loader's
 * result unchanged.
 */
package app.summary

import app.model.BookingSummary
import app.result.DataResult
import booking2.BookingLoader

class SummaryUseCaseImpl(
    private val summaryRepository: BookingLoader
) : SummaryUseCase {
    override suspend fun invoke(): DataResult<BookingSummary> =
        summaryRepository.load(5)
}

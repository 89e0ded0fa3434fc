package ua

import result.FleetsResult

/**
 * Fetches the fleets, with their offers, for the booking's current addresses.
 */
interface FetchFleetsUseCase {
    suspend operator fun invoke(): FleetsResult
}

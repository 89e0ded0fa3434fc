/*
 * Declares saving a flight number and reporting whether the save succeeded.
 */
package app.flightnumber

import app.result.ActionResult

interface SaveFlightNumberUseCase {
    suspend fun save(flightNumber: String): ActionResult
}

/*
 * Closed set of fare states: idle, empty, or an error with an optional cause.
 */
package fare.result

import app.error.DomainError

internal sealed class FareResult {
    internal object Idle : FareResult()
    internal object Empty : FareResult()

    internal data class Error(val error: DomainError? = null) : FareResult()
}

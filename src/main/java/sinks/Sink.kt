/*
 * Write-side contract: accept one value and report the outcome as an ActionResult.
 */
package sinks

import app.result.ActionResult

interface Sink<T> {
    suspend fun accept(data: T): ActionResult
}

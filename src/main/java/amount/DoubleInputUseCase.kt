/*
 * Declares a suspending action that takes a Double and reports an ActionResult.
 */
package amount

import app.result.ActionResult

interface DoubleInputUseCase {

    suspend fun execute(value: Double): ActionResult
}

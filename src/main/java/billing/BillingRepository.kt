package billing

import android.content.Intent
import app.result.ActionResult

/**
 * Finishes a card setup after the card processor's redirect.
 */
interface BillingRepository {
    suspend fun processRedirect(token: String?, requestCode: Int, data: Intent?): ActionResult
}

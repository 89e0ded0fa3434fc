package selectedtip

import app.result.DataResult
import tipentries.TipEntry

/**
 * The tip chosen for the current ride; none while nothing is chosen.
 */
interface SelectedTipRepository {
    suspend fun getSelected(): DataResult<TipEntry?>
}

package selectedtip

import app.result.DataResult
import tipentries.TipEntry

/**
 * The tip chosen for the current ride: read it (none while nothing is chosen) or choose one.
 */
interface SelectedTipRepository {
    suspend fun getSelected(): DataResult<TipEntry?>

    suspend fun setSelected(entry: TipEntry): DataResult<TipEntry>
}

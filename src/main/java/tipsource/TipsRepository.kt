package tipsource

import app.result.DataResult
import tipentries.TipEntry

/**
 * The tips offered for a ride, in the order they are shown.
 */
interface TipsRepository {
    suspend fun getTips(): DataResult<List<TipEntry>>
}

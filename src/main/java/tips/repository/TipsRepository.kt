package tips.repository

import app.result.DataResult

/**
 * The user's default tip as stored on the backend.
 */
interface TipsRepository {
    suspend fun execute(forceRefresh: Boolean): DataResult<DefaultTip>
}

package userlanguage

import app.result.DataResult
import java.util.Locale

/** The language the user is written to in now. */
interface UserLanguageSource {
    suspend fun load(): DataResult<Locale>
}

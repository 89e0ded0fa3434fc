package languages

import app.result.DataResult
import java.util.Locale

/** The languages the user may choose to be written to in. */
interface SupportedLanguagesSource {
    suspend fun load(): DataResult<List<Locale>>
}

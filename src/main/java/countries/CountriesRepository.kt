package countries

import app.result.DataResult
import java.util.Locale

/**
 * The countries a card address can be in.
 */
interface CountriesRepository {
    suspend fun getCountries(): DataResult<List<Locale>>
}

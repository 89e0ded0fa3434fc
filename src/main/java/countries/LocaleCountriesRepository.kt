package countries

import app.result.DataResult
import java.util.Locale

/**
 * The ISO countries, the device's own country first (the default selection), the rest by name.
 */
class LocaleCountriesRepository : CountriesRepository {

    override suspend fun getCountries(): DataResult<List<Locale>> {
        val home = Locale.getDefault().country
        val countries = Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.displayCountry }
        return DataResult.Success(countries.sortedByDescending { it.country == home })
    }
}

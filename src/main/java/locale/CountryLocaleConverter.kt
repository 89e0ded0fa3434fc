package locale

import country.CountryDetails
import java.util.Locale

/**
 * A locale's country with whether its addresses use postal codes.
 */
class CountryLocaleConverter : LocaleConverter {

    override suspend fun convert(locale: Locale): CountryDetails =
        CountryDetails(locale.country, locale.country !in WITHOUT_POSTAL_CODES)

    private companion object {
        val WITHOUT_POSTAL_CODES = setOf("AE", "AG", "AO", "AW", "BS", "BZ", "FJ", "GH", "HK", "JM", "KI", "QA", "SC", "SR", "TV", "UG", "ZW")
    }
}

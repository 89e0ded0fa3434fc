/*
 * Declares a suspending conversion of a Locale into CountryDetails, aliased ConvertedLocale.
 */
package locale

import country.CountryDetails as ConvertedLocale
import java.util.Locale

interface LocaleConverter {

    suspend fun convert(locale: Locale): ConvertedLocale
}

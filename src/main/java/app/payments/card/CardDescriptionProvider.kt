/*
 * Builds a one-line app description from app info: in debug builds it shows the build number,
 * otherwise the version name, e.g. "Rides - prod (412)".
 */
package app.payments.card

import appinfo.ApplicationInfoRepository
import descriptions.DescriptionProvider

public class CardDescriptionProvider(

    private val cardDetails: ApplicationInfoRepository

) : DescriptionProvider {

    override suspend fun getDescription(): String {

        val fullVersion = cardDetails.versionName
        val flavor = cardDetails.flavor
        val appName = cardDetails.appName
        val buildNumber = cardDetails.buildNumber

        return if (cardDetails.isDebug) "$appName - $flavor ($buildNumber)"
        else "$appName - $flavor ($fullVersion)"

    }

}

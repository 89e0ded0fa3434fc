/*
 * Formats the product version name and the version code, in that order, into one localized string
 * resource for display.
 */
package app.version

import android.content.Context
import appinfo.ApplicationInfoRepository
import com.m7ride.passengerapp.R

/** The version line of the about screen. */
class VersionProvider(private val context: Context, private val appInfo: ApplicationInfoRepository) {
    fun getVersion(): String =
        context.getString(R.string.version_build_number_Format, appInfo.getProductVersionName(), appInfo.getVersionCode())
}

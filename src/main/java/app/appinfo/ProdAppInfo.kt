/*
 * Fixed application metadata for the production build: non-debuggable, with a constant application
 * id, brand, version name and code, build type and API version.
 */
package app.appinfo

import appinfo.ApplicationInfoRepository

class ProdAppInfo : ApplicationInfoRepository {
    override fun isDebuggable(): Boolean = false
    override fun getApplicationId(): String = "com.acmecab.passengerapp"
    override fun getBuildNumber() = "0"
    override fun getBrand(): String = "acmecab"
    override fun getVersionCode() = "25"
    override fun getVersionName() = "2.16.0"
    override fun getBuildType() = "prod"
    override fun getApiVersion() = "3.0.0"
}

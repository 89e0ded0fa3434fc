package appinfo

/**
 * What the app knows about its own build.
 */
interface ApplicationInfoRepository {
    fun isDebuggable(): Boolean
    fun getApplicationId(): String
    fun getBuildNumber(): String
    fun getBrand(): String
    fun getVersionCode(): String
    fun getVersionName(): String
    fun getBuildType(): String
    fun getApiVersion(): String

    /** The version as users see it. */
    fun getProductVersionName(): String = getVersionName()

    /** The build as support reads it, e.g. "acmecab 2.16.0 (prod)". */
    fun getHumanReadableId(): String = "${getBrand()} ${getVersionName()} (${getBuildType()})"

    /** The package the app's system pages (app details) are opened for. */
    fun packageName(): String = getApplicationId()
}

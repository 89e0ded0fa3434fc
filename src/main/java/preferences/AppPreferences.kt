package preferences

import android.content.Context
import android.content.SharedPreferences
import app.error.DomainError
import app.result.DataResult

/**
 * Key-value settings in shared preferences. fileName picks the preferences file; null is the
 * app's default file.
 */
class AppPreferences(private val context: Context) {

    private fun file(fileName: String?): SharedPreferences =
        context.getSharedPreferences(fileName ?: DEFAULT_FILE, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean, fileName: String? = null) {
        file(fileName).edit().putBoolean(key, value).apply()
    }

    /** False when nothing is stored under the key; a Failure when it holds something else. */
    fun getBoolean(key: String, fileName: String? = null): DataResult<Boolean> {
        val preferences = file(fileName)
        return when (val value = preferences.all[key]) {
            is Boolean -> DataResult.Success(value)
            null -> DataResult.Success(false)
            else -> DataResult.Failure(DomainError(cause = "No boolean stored under $key"))
        }
    }

    fun putString(key: String, value: String, fileName: String? = null) {
        file(fileName).edit().putString(key, value).apply()
    }

    /** A Failure when the key holds no text. */
    fun getString(key: String, fileName: String? = null): DataResult<String> =
        when (val value = file(fileName).all[key]) {
            is String -> DataResult.Success(value)
            else -> DataResult.Failure(DomainError(cause = "No text stored under $key"))
        }

    fun containsKey(key: String, fileName: String? = null): DataResult<Boolean> =
        DataResult.Success(file(fileName).contains(key))

    /** Text in the app's default file, as putString and getString keep it. */
    fun put(key: String, value: String) = putString(key, value)

    fun get(key: String): DataResult<String> = getString(key)

    private companion object {
        const val DEFAULT_FILE = "app_preferences"
    }
}

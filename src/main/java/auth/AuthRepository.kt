package auth

/**
 * Told the simple class name of every destroyed activity.
 */
interface AuthRepository {
    fun trackDestroyed(screenName: String)
}

// Stand-in for Firebase's token service (the FCM registration that FirebaseMessaging.getToken() asks
// for through Google Play services), which can't be had here: it issues this installation's push
// token and keeps it; a refresh issues a new one, which FCM hands to the app's messaging service
// (its onNewToken).
package fcm

import android.content.Context
import java.util.UUID

object FcmTokenService {
    private const val PREFERENCES = "fcm_token_service"
    private const val TOKEN = "TOKEN"

    /** This installation's push token; the first call issues it. */
    fun token(context: Context): String =
        preferences(context).getString(TOKEN, null) ?: refresh(context)

    /** Issues a new push token in place of the current one. */
    fun refresh(context: Context): String {
        val token = "fcm-" + UUID.randomUUID()
        preferences(context).edit().putString(TOKEN, token).apply()
        return token
    }

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}

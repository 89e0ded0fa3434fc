package notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.m7ride.passengerapp.R

/**
 * Creates the notification channel that pushes are posted to (a no-op before Android O).
 */
class InitializeNotificationsUseCase(private val context: Context) {

    suspend fun initialize() {
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(context.getString(R.string.app_name))
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "default"
    }
}

package notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.m7ride.passengerapp.R
import push.NotificationData

/**
 * Shows a push as a notification that opens the app (with the push's data as extras). A push
 * without data (null) shows nothing.
 */
class SendNotificationUseCase(private val context: Context) {

    fun execute(data: NotificationData?) {
        if (data == null) return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { data.actionIntent.forEach { (key, value) -> putExtra(key, value) } }
        val notification = NotificationCompat.Builder(context, data.channelId)
            .setSmallIcon(R.drawable.img_client_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(data.message)
            .setColor(Color.parseColor(data.colorString))
            .setTimeoutAfter(data.duration)
            .setAutoCancel(true)
            .setContentIntent(intent?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // Without the notification permission the push is dropped.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat.from(context).notify(data.hashCode(), notification)
            } catch (e: SecurityException) {
            }
        }
    }
}

package push

/**
 * A push to show: its text, the channel it goes to, its colour (#rrggbb), how long it stays (ms),
 * an image link and the push's data, handed to the app when the notification is tapped.
 */
data class NotificationData(
    val channelId: String,
    val message: String?,
    val actionIntent: Map<String, String>,
    val colorString: String,
    val duration: Long,
    val image: String?
)

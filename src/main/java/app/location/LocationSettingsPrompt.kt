package app.location

import android.content.Intent
import android.provider.Settings
import app.lifecycle.ActivityContextProvider

/**
 * Opens the system's location settings over the current activity; the answer comes back to it as
 * request code 777 (the booking screen then locates again). Nothing happens without an activity.
 */
class LocationSettingsPrompt(private val activityProvider: ActivityContextProvider) : LocationDataSource {
    override suspend fun request() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread { activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 777) }
    }
}

package location.datasource

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.lifecycle.ActivityContextProvider
import location.PermissionRequester
import location.PermissionResult

/**
 * Checks permissions against the app and asks for them from the activity on screen; the answer
 * reaches that activity's onRequestPermissionsResult.
 */
class ActivityPermissionRequester(private val host: ActivityContextProvider) : PermissionRequester {

    override suspend fun requestPermission(permission: String): PermissionResult =
        if (ContextCompat.checkSelfPermission(host.context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionResult.Granted
        } else {
            PermissionResult.Denied
        }

    override fun showRationale(requestCode: Int, permission: String) {
        host.currentActivity?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) }
    }
}

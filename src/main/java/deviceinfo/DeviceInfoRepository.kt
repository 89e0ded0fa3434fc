package deviceinfo

import android.os.Build

/**
 * The device the app runs on, for support e-mails.
 */
class DeviceInfoRepository {
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
    fun getOSName(): String = "Android ${Build.VERSION.RELEASE}"
}

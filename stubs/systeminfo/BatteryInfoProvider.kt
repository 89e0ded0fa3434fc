// Stand-in for the Datadog SDK's battery reader (outside code, not served): the state and level from the
// system's battery broadcast, and the power-save flag that holds back uploads. Without a battery broadcast
// (a device with no battery) the level counts as full.
package systeminfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager

data class BatteryStatus(val chargingState: ChargingState, val level: Int, val onPowerSaveMode: Boolean) {
    enum class ChargingState { CHARGING, FULL, DISCHARGING, NOT_CHARGING, UNKNOWN }
}

class BatteryInfoProvider(private val context: Context?) {

    fun getBatteryStatus(): BatteryStatus {
        val intent: Intent? = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val state = when (intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.ChargingState.CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.ChargingState.FULL
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.ChargingState.DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.ChargingState.NOT_CHARGING
            else -> BatteryStatus.ChargingState.UNKNOWN
        }
        val level = intent?.let { 100 * it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / it.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1) } ?: 100
        val powerSave = context?.getSystemService(PowerManager::class.java)?.isPowerSaveMode ?: false
        return BatteryStatus(state, level, powerSave)
    }
}

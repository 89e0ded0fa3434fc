/*
 * Uploads stored batches one at a time and reschedules itself on the given executor with an
 * adaptive delay. Each run reads a batch only when the network is connected and the battery allows
 * it, uploads the batch, then confirms or releases it in the batch store depending on the response
 * status. The delay shrinks after confirmed uploads and grows in every other case, staying between
 * one and ten base steps.
 */
package upload

import app.screen2.ScreenConfig
import app.screen2.ScreenHooks
import batchmodel.Batch
import batchstore.BatchStore
import configuration.UploadConfiguration
import logging.logMessage
import runtime.sdkLogger
import systeminfo.BatteryInfoProvider
import systeminfo.BatteryStatus
import uploader.RequestFactory
import uploader.ResponseStatus
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

internal class BatchUploadRunnable(
    private val executor: ScheduledThreadPoolExecutor,
    private val batchStore: BatchStore,
    private val requestFactory: RequestFactory,
    private val networkInfoProvider: ScreenHooks,
    private val batteryInfoProvider: BatteryInfoProvider,
    config: UploadConfiguration
) : Runnable {

    /**
     * With a baseStepMs of 1000, the delay starts at 5000 ms and stays within the range of 1000 to
     * 10000 ms.
     */
    private var currentDelayMs = config.baseStepMs * DEFAULT_MULTIPLIER_LEVEL
    private var minDelayMs = config.baseStepMs * MIN_MULTIPLIER_LEVEL
    private var maxDelayMs = config.baseStepMs * MAX_MULTIPLIER_LEVEL

    // region Runnable

    override fun run() {
        var nextBatch: Batch? = null
        val isNetworkConnected = networkInfoProvider.defaultConfig()
            .networkState != ScreenConfig.NetworkState.NETWORK_NOT_CONNECTED

        if (isNetworkConnected) {
            val batteryStatus = batteryInfoProvider.getBatteryStatus()
            // A charging or full battery is enough at any level; otherwise the level must be above
            // 10, so a level of exactly 10 is not enough.
            val batteryIsEnough = batteryStatus.chargingState in ALLOWED_BATTERY_STATES
            val batteryLevelIsEnough = batteryStatus.level > ENOUGH_BATTERY_LEVEL

            val batterySufficient = batteryIsEnough || batteryLevelIsEnough

            // power-save mode holds back uploading even with enough battery
            if (batterySufficient && !batteryStatus.onPowerSaveMode) {
                nextBatch = batchStore.readNextBatch()
            }
        }
        // With no batch (offline, low battery, power-save mode, or an empty store), the delay
        // backs off.
        if (nextBatch == null) {
            increaseDelay()
        } else {

            val batchId: String = nextBatch.id
            sdkLogger.logMessage("Sending batch $batchId")

            val status = requestFactory.upload(nextBatch.items)
            status.logStatus(
                requestFactory::class.java.simpleName,
                nextBatch.items.size
            )

            // these statuses drop the batch; any other keeps it for a later retry
            if (status in SUCCESS_STATUSES) {
                batchStore.confirmBatch(batchId = batchId)
                // Shrinks the delay by 10 percent using integer math, with a floor of minDelayMs,
                // so 5000 becomes 4500.
                currentDelayMs = max(minDelayMs, currentDelayMs * 90 / 100)
            } else {
                batchStore.releaseBatch(batchId = batchId)
                increaseDelay()
            }
        }
        // remove the previous schedule and enqueue the next
        executor.remove(this)
        // run reschedules itself, so after one initial scheduling it keeps repeating on the
        // executor.
        executor.schedule(
            this,
            currentDelayMs,
            TimeUnit.MILLISECONDS
        )
    }

    // endregion

    // region Internal

    private fun increaseDelay() {
        // Grows the delay by 10 percent, capped at maxDelayMs: 5000 becomes 5500, and 9500 becomes
        // 10000 rather than 10450.
        currentDelayMs = min(maxDelayMs, currentDelayMs * 110 / 100)
    }

    companion object {
        private const val MIN_MULTIPLIER_LEVEL = 1L
        private const val DEFAULT_MULTIPLIER_LEVEL = 5L
        private const val MAX_MULTIPLIER_LEVEL = 10L
        private const val ENOUGH_BATTERY_LEVEL = 10

        /**
         * Client errors and unknown errors also count here, so batches that get those responses
         * are confirmed and never retried.
         */
        internal val SUCCESS_STATUSES = setOf(
            ResponseStatus.SUCCESS,
            ResponseStatus.HTTP_REDIRECTION,
            ResponseStatus.HTTP_CLIENT_ERROR,
            ResponseStatus.UNKNOWN_ERROR
        )

        private val ALLOWED_BATTERY_STATES = setOf(
            BatteryStatus.ChargingState.CHARGING,
            BatteryStatus.ChargingState.FULL
        )
    }

    // endregion
}

package app.address

/**
 * How many minutes the driver needs to reach the pickup.
 */
data class PickupEta(val minutes: Int)

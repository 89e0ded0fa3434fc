package models

/**
 * Minutes until a driver can reach the pickup.
 */
data class EtaModel(val minutes: Int)

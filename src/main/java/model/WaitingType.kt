package model

/**
 * How the wait for a driver goes: as usual, or long (no driver near the pickup yet).
 */
enum class WaitingType {
    REGULAR,
    LONG
}

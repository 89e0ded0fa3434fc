package qe

/**
 * Whose fleet serves a booking: the operator's own, or a partner's (the offer screen then shows
 * the partner fleet banner).
 */
enum class FleetType {
    OWN,
    PARTNER
}

package app.booking.model

/**
 * Why the user cancels a booking: one of the offered reasons and, for OTHER, the text typed in.
 */
data class BookingReason(
    val type: BookingReasonType,
    val comment: String? = null
)

/**
 * The reasons offered for cancelling; [value] is the name the backend and analytics use.
 */
enum class BookingReasonType(val value: String) {
    WAIT_TIME("WAIT_TIME"),
    CHANGE_OF_PLANS("CHANGE_OF_PLANS"),
    CANT_FIND_DRIVER("CANT_FIND_DRIVER"),
    OTHER("OTHER")
}

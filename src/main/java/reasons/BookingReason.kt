package reasons

import androidx.annotation.StringRes
import com.m7ride.passengerapp.R

/**
 * Why a booking was cancelled; OTHER lets the user type their own reason.
 */
enum class BookingReasonType(@StringRes val titleRes: Int, val allowsCustomText: Boolean = false) {
    WAIT_TIME(R.string.cancellation_reason_wait_time),
    CHANGE_OF_PLANS(R.string.cancellation_reason_change_of_plans),
    CANT_FIND_DRIVER(R.string.cancellation_reason_cant_find_driver),
    OTHER(R.string.cancellation_reason_other, allowsCustomText = true)
}

/**
 * A cancellation reason as the user gave it: its type and, for OTHER, the text typed.
 */
data class BookingReason(
    val type: BookingReasonType,
    val text: String? = null
)

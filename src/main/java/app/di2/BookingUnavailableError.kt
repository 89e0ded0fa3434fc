package app.di2

import com.m7ride.passengerapp.R

/**
 * Booking is not possible right now; the dialog only informs.
 */
object BookingUnavailableError : DialogEvent2(
    title = R.string.booking_unavailable_title,
    description = R.string.booking_unavailable_description
)

/*
 * Singleton dialog event that supplies only the capacity-dispatch error title and description
 * strings.
 */
package app.di2

import com.m7ride.passengerapp.R

public object BookingCapacityDispatchError :
    DialogEvent2(
        title = R.string.booking_capacity_dispatch_error_title,
        description = R.string.booking_capacity_dispatch_error_description
    )

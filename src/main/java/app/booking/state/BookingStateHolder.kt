/*
 * Holds the FlowNavigator that serves as the booking state.
 */
package app.booking.state

import app.navigation4.FlowNavigator

class BookingStateHolder(
    val state: FlowNavigator,
)

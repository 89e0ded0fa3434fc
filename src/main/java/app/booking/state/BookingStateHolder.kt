package app.booking.state

import navigation.FlowNavigator

/**
 * Exposes the FlowNavigator as state and holds nothing else.
 */
class BookingStateHolder(
    val state: FlowNavigator,
)

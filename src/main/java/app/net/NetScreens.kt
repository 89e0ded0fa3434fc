package app.net

import core.Flows

/** The app's screens outside the booking activity that a booking flow opens. */
object NetScreens {
    val HELP = Flows.faq
}

package app.net

import core.Flows

/** Where a flow's result (EXTRA_NAVIGATION_PARAMS) is taken: the booking screen. */
object NavigationTargets {
    val navigationFlow = Flows.targetFlow
}

package app.navigation

import app.action.CoordinatorActions

/** Moves between a flow's screens on what the user does. */
interface Coordinator {
    suspend fun onAction(customerAction: CoordinatorActions)
}

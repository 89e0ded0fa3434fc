/*
 * Holds a flow navigator and launches navigation flows through it, with optional extras.
 */
package app.navigation4

import android.os.Bundle
import app.navigation.FlowNavigator as Navigator
import app.navigation.NavigationFlow

class FlowHolder(val flow: Navigator) {
    /** Starts flows through the held navigator. */
    val launcher: FlowHolder get() = this

    /**
     * Passes the flow and extras unchanged to the held navigator.
     */
    fun launch(flow: NavigationFlow, extras: Bundle?) = this.flow.navigate(flow, extras)
}

package app.navigation4

import navigation.Navigator

/**
 * Holds one Navigator, exposed read-only as flow.
 */
internal class FlowHolder internal constructor(val flow: Navigator)

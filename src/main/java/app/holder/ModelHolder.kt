package app.holder

import app.navigation4.FlowNavigator

/**
 * Wraps a FlowNavigator as delegate and adds no behavior of its own.
 */
class ModelHolder(val delegate: FlowNavigator)

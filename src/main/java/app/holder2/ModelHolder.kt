package app.holder2

import app.navigation4.FlowNavigator

/**
 * Holds a FlowNavigator as a single value; adds no behaviour of its own.
 */
class ModelHolder (val model: FlowNavigator) {
}

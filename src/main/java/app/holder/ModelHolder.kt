/*
 * Holds a single FlowNavigator, exposed read-only as the delegate property.
 */
package app.holder

import app.navigation.FlowNavigator

class ModelHolder(val delegate: FlowNavigator)

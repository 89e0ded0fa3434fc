package app.flow

import customer.Customer

/** Hands an action the user took in a flow on to whoever acts on it. */
fun interface ActionDispatcher {
    fun dispatch(action: Customer.Action)
}

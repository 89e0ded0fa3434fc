/*
 * Click callback that calls onFinished on the given OfferListViewModel directly, without launching
 * a coroutine.
 */
package app.notes.ui

import offers.OfferListViewModel

class RequestDismissFunction(val receiver: OfferListViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onFinished()
    }
}

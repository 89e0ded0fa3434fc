/*
 * Forwards a book-button click, as a no-argument Callback, to the offer view model's
 * onBookButtonClick.
 */
package app.booking.offer

import functions.Callback
import ub.OfferViewModelImpl

/**
 * Handle the book button click.
 */
internal class BookButtonClickAction(
    private val viewModel: OfferViewModelImpl
) : Callback {
    override fun invoke() {
        viewModel.onBookButtonClick()
    }
}

/*
 * A callback that passes a book-button click straight to the offer view model, doing nothing else.
 */
package app.booking.offer

import functions.Callback
import ub.OfferViewModelImpl

/**
 * Handles the book button click.
 */
internal class BookButtonClickHandler(
    private val viewModel: OfferViewModelImpl
) : Callback {
    override fun invoke() {
        viewModel.onBookButtonClick()
    }
}

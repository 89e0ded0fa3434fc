/*
 * Wraps OfferToolbar for an OfferViewState as a function value taking a composer and an Int.
 */
package app.notes.ui

import androidx.appcompat.widget.m_2
import f0.g_2
import app.booking.offer.OfferViewState
import app.theme.Dimens
import toolbar.OfferToolbar

class ToolbarContent(val state: OfferViewState) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, changed: Int) {
        if (!((changed and 11) xor 2 == 0) || !composer.r()) {
            // EmptyCallback's invoke has an empty body, so whatever the toolbar triggers through
            // this argument has no effect.
            OfferToolbar(
                m_2.A(r0.g_2.a_2.c, Dimens.screenPadding, 0.0f, 2),
                state.toolbarState(),
                EmptyCallback,
                composer,
                64,
                0
            )
        } else composer.z()
    }
}

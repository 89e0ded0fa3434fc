/*
 * Wraps SecondarySection for an OfferViewState as a function value taking a composer and an Int.
 */
package app.notes.ui

import androidx.appcompat.widget.m_2
import f0.g_2
import app.booking.offer.OfferViewState
import sections.SecondarySection
import app.theme.Dimens

class SecondaryContent(val state: OfferViewState) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, changed: Int) {
        // The section draws unless changed masked with 11 equals exactly 2 and composer.r() is
        // true; changed 10 masks to 10, so it draws.
        if (!((changed and 11) xor 2 == 0) || !composer.r()) {
            SecondarySection(
                m_2.A(r0.g_2.a_2.c, Dimens.screenPadding, 0.0f, 2),
                state.secondaryState(),
                composer,
                64,
                0
            )
        } else composer.z()
    }
}

/*
 * Wraps DetailSection for an OfferViewState as a function value taking a composer and an Int.
 */
package app.notes.ui

import androidx.appcompat.widget.m_2
import f0.g_2
import app.booking.offer.OfferViewState
import sections.DetailSection
import app.theme.Dimens

class DetailContent(val state: OfferViewState) : (g_2, Int) -> Unit {
    override fun invoke(composer: g_2, changed: Int) {
        // With changed 3, masking with 11 keeps 3 and xor 2 gives 1, so the section draws; with
        // changed 2 the result is 0 and composer.r() decides.
        if (!((changed and 11) xor 2 == 0) || !composer.r()) {
            DetailSection(
                m_2.A(r0.g_2.a_2.c, Dimens.screenPadding, 0.0f, 2),
                state.detailState(),
                composer,
                64,
                0
            )
        } else composer.z()
    }
}

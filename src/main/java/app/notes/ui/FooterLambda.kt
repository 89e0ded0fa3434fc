/*
 * Draws a primary button bound to viewModel.promoState. Its modifier is built from y.i1_2.h, then
 * given horizontal padding of Dimens.horizontalPadding.
 */
package app.notes.ui

import app.booking.offer.OfferViewState
import app.theme.Dimens
import app.ui.components.PrimaryButtonFromLiveData

class FooterLambda(val viewModel: OfferViewState) : Function2<f0.g_2, Int, Unit> {
    override fun invoke(composer: f0.g_2, changed: Int) {
        if ((changed and 0xB xor 2) == 0 && composer.r()) {
            composer.z()
        } else {
            val modifier = androidx.appcompat.widget.m_2.A(y.i1_2.h(r0.g_2.a_2.c, 0f, 1), Dimens.horizontalPadding, 0f, 2)
            PrimaryButtonFromLiveData(modifier, viewModel.promoState, composer, 0x40, 0)
        }
    }
}

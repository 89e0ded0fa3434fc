/*
 * Renders the booking state from stateHolder.bookingState through rememberLiveData. While the
 * value is null nothing is drawn. Otherwise it draws a themed divider, then CardContent for that
 * value, both padded horizontally by Dimens.horizontalPadding.
 */
package app.notes.ui

import app.booking.offer.OfferViewState
import app.compose.livedata.rememberLiveData
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components.CardContent

class DetailsContentLambda(val stateHolder: OfferViewState) : Function2<f0.g_2, Int, Unit> {
    override fun invoke(composer: f0.g_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xB xor 2) == 0 && composer.r()) {
            composer.z()
        } else {
            val state = rememberLiveData(stateHolder.bookingState, composer)
            // Reading value once into a local lets the null check and CardContent use the same
            // snapshot.
            val value = state.value
            if (value == null) {
                composer.e(1498699022)
            } else {
                composer.e(1433818451)
                composer.e(-286962192)
                val dividerColor = composer.A(PassengerTheme.LocalPassengerColors).dividerColor
                composer.K()
                val dividerModifier = androidx.appcompat.widget.m_2.A(r0.g_2.a_2.c, Dimens.horizontalPadding, 0f, 2)
                d0.g0_2.a(dividerModifier, dividerColor, 0f, 0f, composer, 0, 12)
                val cardModifier = androidx.appcompat.widget.m_2.A(r0.g_2.a_2.c, Dimens.horizontalPadding, 0f, 2)
                CardContent(cardModifier, value, composer, 0x40, 0)
            }
            // This K closes whichever composer.e the chosen branch opened. The else branch
            // balances its inner e with the K just after the color read.
            composer.K()
        }
    }
}

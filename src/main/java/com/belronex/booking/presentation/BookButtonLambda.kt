/*
 * A two-argument Compose lambda that shows the booking view model's book-button chip through
 * ObserveChip, reading the view model from the held activity whenever the group is not skipped.
 */
package com.belronex.booking.presentation

import androidx.compose.runtime.Composer
import app.ui.components.ObserveChip
import kotlin.jvm.internal.Lambda

class BookButtonLambda(val activity: BookingActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the composer may skip this group
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            // Skipping leaves the chip from the last composition in place instead of calling
            // ObserveChip again.
            composer.skipToGroupEnd()
        } else {
            ObserveChip(activity.bookingViewModel.bookButton, composer, 8)
        }
    }
}

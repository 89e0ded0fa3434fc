/*
 * A two-argument Compose lambda that composes the booking view model's status model through its
 * observeModel extension, reading the view model from the held activity whenever the group is not
 * skipped.
 */
package com.belronex.booking.presentation

import androidx.compose.runtime.Composer
import app.ui.components.observeModel
import kotlin.jvm.internal.Lambda

class StatusModelLambda(val activity: BookingActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the composer may skip this group
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            // Skipping leaves the status content from the last composition in place instead of
            // composing it again.
            composer.skipToGroupEnd()
        } else {
            activity.bookingViewModel.statusModel.observeModel(composer, 8)
        }
    }
}

/*
 * Yes/no confirmation dialog event for deleting a favourite, carrying the action to run when it is
 * confirmed.
 */
package app.di2

import com.m7ride.passengerapp.R

data class DeleteFavouriteConfirmation(
    override val positiveAction: (() -> Unit)?
) : DialogEvent2(
    subtitleResId = R.string.delete_favourite_confirmation_title,
    messageResId = R.string.delete_favourite_confirmation_description,
    buttonResId = R.string.dialog_button_yes,
    extraResId = R.string.dialog_button_no
) {
    /**
     * Reports the event under the name DeleteFavouriteConfirmationEvent and shows only the action,
     * not the fixed resource ids.
     */
    override fun toString(): String = "DeleteFavouriteConfirmationEvent(positiveAction=$positiveAction)"
}

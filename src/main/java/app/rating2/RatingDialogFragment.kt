/*
 * Shows the app-rating alert and records the user's answer. Yes calls the view model hook, then on
 * the IO dispatcher runs the pre-submit action and marks the rating accepted. No calls its hook
 * and marks the prompt shown. Dismissing the fragment also marks the prompt shown.
 */
package app.rating2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.di2.FullScreenDialogFragment
import com.m7ride.passengerapp.R
import dialogs.RatingAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RatingDialogFragment<T : PlayStoreRatingViewModel>(viewModelClass: Class<T>) : FullScreenDialogFragment<T>(viewModelClass) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertResult = RatingAlertDialog(
            activity = context,
            title = getString(R.string.appRating_dialog_title_appRating),
            content = getString(R.string.appRating_dialog_text_appRating),
            positiveButtonText = getString(R.string.appRating_dialog_button_yes),
            negativeButtonText = getString(R.string.appRating_dialog_button_no),
            onPositiveAction = {
                val viewModel = this.viewModel
                viewModel.onPositiveActionSelected()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Both calls run in order in one coroutine, so if the pre-submit action
                    // throws, the rating is not marked accepted.
                    viewModel.preSubmitAction()
                    viewModel.repository.markRatingAccepted()
                }
            },
            onNegativeAction = {
                val viewModel = this.viewModel
                viewModel.onNegativeActionSelected()
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.repository.markRatingPromptShown() }
            },
            onDismissAction = { viewModel.onDismissed() }
        )
        val dialog = alertResult.dialog
        // If the alert built no dialog, the fragment dismisses itself and returns the default
        // dialog, so onCreateDialog still returns a Dialog.
        if (dialog == null) {
            dismiss()
        }
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val viewModel = this.viewModel
        // The write is launched in viewModelScope, so it is not tied to the fragment's teardown.
        // It is still cancelled if the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.markRatingPromptShown()
        }
        super.onDismiss(dialog)
    }
}

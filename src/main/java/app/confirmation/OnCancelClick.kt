/*
 * Click callback that, on each call, reads the fragment's current view model and calls its
 * onCancelClicked.
 */
package app.confirmation

import app.presentation.common.TabsViewModel

class OnCancelClick<T>(private val fragment: BaseConfirmationFragment<T>) : () -> Unit
        where T : TabsViewModel, T : ConfirmationViewModel {
    override fun invoke() {
        fragment.viewModel.onCancelClicked()
    }
}

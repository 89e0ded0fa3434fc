/*
 * Click callback that forwards every invocation to onConfirmClicked on the fragment's current view
 * model.
 */
package app.confirmation

import app.presentation.common.TabsViewModel

class OnConfirmClick<T>(private val fragment: BaseConfirmationFragment<T>) : () -> Unit
        where T : TabsViewModel, T : ConfirmationViewModel {
    override fun invoke() {
        fragment.viewModel.onConfirmClicked()
    }
}

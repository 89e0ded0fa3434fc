/*
 * A no-argument callback that calls onConfirmClicked on the fragment's view model; the cast throws
 * for any other view model type.
 */
package renritro

import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment

class FragmentPromptAction(val fragment: AssigningDriverFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel as AssigningDriverViewModel
        viewModel.onConfirmClicked()
    }
}

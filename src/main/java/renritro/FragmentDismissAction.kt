/*
 * A no-argument callback that forwards to the fragment's view model's onBack, which only records
 * the back event.
 */
package renritro

import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment

class FragmentDismissAction(val fragment: AssigningDriverFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel as AssigningDriverViewModel
        viewModel.onBack()
    }
}

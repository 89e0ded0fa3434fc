package renritro

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.di2.CancellationLoader
import app.di2.DialogEvent2
import app.di2.showDialog
import app.net.Resource
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import dialogs.AlertDialogBuilder

/**
 * One observer class for the assigning-driver screen's sources; [index] picks the source: 0 the
 * cancellation loader, 1 the prompt state, 2 the cancel button's visibility, 3 the close event,
 * 4 errors, 5 the waiting-for-driver prompt.
 */
class RenriTroObserver(
    private val fragment: AssigningDriverFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            // Peeked, not consumed: the base fragment shows the loader itself. The search
            // animation stops while the booking is being cancelled.
            0 -> if ((value as? Resource<*>)?.data is CancellationLoader) fragment.stopAnimation()
            1 -> if ((value as? Resource<*>)?.getContentIfNotHandled() is PromptDismissState) fragment.stopAnimation()
            2 -> fragment.binding.submitButton.isVisible = value == true
            3 -> (value as? Resource<*>)?.getContentIfNotHandled()?.let {
                fragment.bookingViewModel.notifyBookingCancelled()
            }
            4 -> ((value as? Resource<*>)?.getContentIfNotHandled() as? DialogEvent2)?.let {
                showDialog(fragment.requireContext(), it)
            }
            5 -> ((value as? Resource<*>)?.getContentIfNotHandled() as? WaitingForDriverPrompt)?.let {
                AlertDialogBuilder(
                    fragment.context,
                    message = it.text,
                    positiveTextRes = android.R.string.ok
                ).show()?.let { WaitingPromptShownReference(fragment.viewModel)() }
            }
        }
    }
}

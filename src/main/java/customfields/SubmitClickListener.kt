package customfields

import android.view.View
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment

/**
 * The assigning-driver screen's cancel button: cancels the booking being assigned.
 */
class SubmitClickListener(private val fragment: AssigningDriverFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onConfirmClicked()
    }
}

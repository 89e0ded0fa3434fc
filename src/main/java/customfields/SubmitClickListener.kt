package customfields

import android.view.View
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.m7ride.passengerapp.R
import dialogs.AlertDialogBuilder
import renritro.FragmentDismissAction
import renritro.FragmentPromptAction

/**
 * The assigning-driver screen's cancel button: asks first, then cancels the booking being
 * assigned (a "no" keeps it, recorded as going back).
 */
class SubmitClickListener(private val fragment: AssigningDriverFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialogBuilder(
            fragment.context,
            titleRes = R.string.elnoVia_dialog_title_cancel,
            messageRes = R.string.elnoVia_dialog_text_cancel,
            positiveTextRes = R.string.dialog_button_yes,
            onPositive = FragmentPromptAction(fragment),
            negativeTextRes = R.string.dialog_button_no,
            onNegative = FragmentDismissAction(fragment)
        ).show()
    }
}

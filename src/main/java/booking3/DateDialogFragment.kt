/*
 * Hosts the pre-booking Compose screen in a bottom sheet and ties dialog lifecycle events to the
 * date view model: creating the view starts loading, cancelling reports dismissal, and each resume
 * refreshes.
 */
package booking3

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.BaseBottomSheetDialog
import app.notes.ui.PreBookScreen

abstract class DateDialogFragment<T : DateViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetDialog<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so a recreated view loads the booking date again.
        getViewModel().onEnter()
        return ComposeView(requireContext()).apply {
            setContent {
                PreBookScreen(getViewModel())
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().onDismiss()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}

/*
 * Bottom-sheet dialog base that hosts a ListViewModel's Compose content. onCreateView builds a
 * ComposeView bound to the model, onViewCreated calls onEnter so the items are built once the view
 * exists, and cancelling the sheet calls the model's onClose.
 */
package app.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.BaseBottomSheetDialog

public abstract class ViewModelDialogFragment<T : ListViewModel>(viewModelClass: Class<T>) : BaseBottomSheetDialog<T>(viewModelClass) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded; the ComposeView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = ComposeView(requireContext())
        view.setContent {
            Content(getViewModel())
        }
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling calls the close callback directly rather than going through onExit.
        getViewModel().onClose()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().onEnter()
    }
}

/*
 * Shows a payment-method list view model in a full-screen dialog whose only content is a Compose
 * PaymentMethodListScreen. The first fetch starts through onEnter in onViewCreated. Every resume
 * calls reload, and cancelling the dialog calls the view model's onDismissed callback.
 */
package app.payment.methods

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.FullScreenDialogFragment
import app.payments.PaymentMethodListScreen

abstract class PaymentMethodListBottomSheet<T : PaymentMethodListViewModel>(
        viewModelClass: Class<T>
) : FullScreenDialogFragment<T>(viewModelClass) {

    override fun getTheme() = dialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onEnter()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base class's view is ignored; the ComposeView built below becomes the dialog's
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        return requireContext().let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    PaymentMethodListScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume follows onViewCreated, so on first show reload runs right after onEnter.
        viewModel.reload()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismissed()
    }
}

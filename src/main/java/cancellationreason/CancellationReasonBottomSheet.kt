/*
 * Shows the cancellation reasons as a Compose list of radio rows inside a bottom sheet dialog. The
 * sheet tells its CancellationReasonListViewModel when it is created, cancelled and resumed. The
 * list observes the view model's reasons LiveData and sends row taps, typed text and the submit
 * press back to that same view model, which then posts a new list that recomposes the rows.
 */
package cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.di2.BaseBottomSheetDialog
import app.theme.PassengerAppTheme
import app.theme.PassengerTheme
import com.m7ride.passengerapp.R

/**
 * Bottom sheet asking why a booking was cancelled. Subclasses only choose the view model class;
 * dismissing the sheet closes the flow through the view model.
 */
abstract class CancellationReasonBottomSheet<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetDialog<T>(viewModelClass) {

    /**
     * The base call's returned view is not used as the content. onEnter starts loading the reasons
     * before the list is composed, so the list is empty until they are posted.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        getViewModel().onEnter()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    CancellationReasonList(getViewModel())
                }
            }
        }
    }

    /**
     * A back press or a tap outside also dismisses through the view model;
     * CancellationReasonListViewModel.requestDismiss launches its onDismiss callback on IO.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().requestDismiss()
    }

    /**
     * Runs on every resume, the first one included, on top of the onEnter already made during view
     * creation.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}

@Composable
internal fun CancellationReasonList(viewModel: CancellationReasonListViewModel) {
    // Until the first post the list is empty, so only the title and a disabled submit button show.
    val reasons by viewModel.reasons.observeAsState(emptyList())
    val padding = dimensionResource(R.dimen.padding_default)
    Column(Modifier.fillMaxWidth().padding(padding)) {
        Text(stringResource(R.string.cancellation_reasons_title), style = PassengerTheme.typography.subtitle2)
        // The index is the reason's position in the view model's list; selectReason ignores any
        // index outside it.
        reasons.forEachIndexed { index, reason ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = reason.isSelected) { viewModel.selectReason(index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = reason.isSelected, onClick = { viewModel.selectReason(index) })
                Text(reason.text.orEmpty())
            }
            // The text field shows only under the chosen row and only for a type that allows
            // custom text. The state is keyed by index, so a newly chosen row starts from its own
            // saved customText rather than the previous row's text.
            if (reason.isSelected && viewModel.allowsCustomText(index)) {
                var text by remember(index) { mutableStateOf(reason.customText.orEmpty()) }
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        // The row model keeps the text, so submit reads what was typed.
                        reason.customText = it
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.cancellation_reasons_custom_hint)) }
                )
            }
        }
        // Enabled as soon as any row is selected; submit still returns early while no index is
        // stored.
        Button(
            onClick = viewModel::submit,
            enabled = reasons.any { it.isSelected },
            modifier = Modifier.fillMaxWidth().padding(top = padding)
        ) {
            Text(stringResource(R.string.cancellation_reasons_button_submit))
        }
    }
}

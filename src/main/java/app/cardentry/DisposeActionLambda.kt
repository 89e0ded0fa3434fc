package app.cardentry

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.platform.SoftwareKeyboardController
import ui.models.PrimaryButtonModel

internal class DisposeActionLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val callbacks: PrimaryButtonModel,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // hide() runs before onClick and is skipped when keyboardController is null; onClick runs either way.
        keyboardController?.hide()
        callbacks.onClick.invoke()
    }
}

package app.cardentry

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.platform.SoftwareKeyboardController as f1_2
import ui.models.PrimaryButtonModel

internal class DisposeActionLambda(
    private val hostState: f1_2?,
    private val callbacks: PrimaryButtonModel,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // a() runs before onClick and is skipped when hostState is null; onClick runs either way.
        hostState?.hide()
        callbacks.onClick.invoke()
    }
}

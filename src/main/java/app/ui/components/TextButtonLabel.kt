/*
 * Draws a text button's label with a colour that depends on whether the label is enabled. Enabled
 * labels use h() of a value consumed from d0.u_2.a_5. Disabled labels use disabledText from
 * PassengerTheme's colours. The body is skipped when the composer allows it.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import d0.w4_2
import app.theme.PassengerTheme

class TextButtonLabel(val label: app.ui.cell.ActionableTextModel) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // With changed = 16, (changed and 81) xor 16 is 0, so the body runs only when the composer
        // is not skipping. With changed = 17 the result is 1 and the body always runs.
        if ((changed and 81 xor 16 != 0) || !composer.skipping) {
            val text: String = label.text
            val color: Color =
                if (label.enabled) {
                    // Each branch opens an outer group with its own key and an inner group around
                    // consume, and closes only the inner one. The endReplaceableGroup after the if
                    // closes whichever outer group was opened, so start and end calls stay paired
                    // on both paths.
                    composer.startReplaceableGroup(-1278950823)
                    composer.startReplaceableGroup(1734325770)
                    val value: d0.t_2 = composer.consume(d0.u_2.a_5)
                    composer.endReplaceableGroup()
                    value.h()
                } else {
                    composer.startReplaceableGroup(-1278950785)
                    composer.startReplaceableGroup(-286962192)
                    val value = composer.consume(PassengerTheme.LocalPassengerColors)
                    composer.endReplaceableGroup()
                    value.disabledText
                }
            composer.endReplaceableGroup()
            // Only the text and the chosen colour vary here; all other arguments are fixed
            // literals.
            w4_2.c(
                text,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                64,
                65530
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

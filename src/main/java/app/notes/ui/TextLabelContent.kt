/*
 * Composable callback that draws the stored text on one ellipsized line, in the theme's background
 * colour and body style.
 */
package app.notes.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalPassengerColors
import app.theme.TypographyHolder

class TextLabelContent(
    private val text: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The mask keeps bits 0, 1 and 3. For example, changed 0b0110 masks to 0b0010 and skips if
        // the composer is skipping, while 0b0011 always draws.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        Text(
            text = text,
            color = LocalPassengerColors.current.background,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyHolder.PrimaryTypography.body
        )
    }
}

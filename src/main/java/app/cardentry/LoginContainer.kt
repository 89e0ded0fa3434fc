package app.cardentry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * The rounded panel at the bottom of the welcome screen that holds the texts and login buttons.
 */
@Composable
internal fun LoginContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                PassengerTheme.colors.surface,
                RoundedCornerShape(topStart = Dimens.cornerLarge, topEnd = Dimens.cornerLarge)
            )
            .padding(Dimens.screenPadding)
    ) { content() }
}

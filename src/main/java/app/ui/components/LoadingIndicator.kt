/*
 * Draws a small accent-coloured spinner centred in a full-width box.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * A spinner centred across the available width, shown while a screen loads.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Size and stroke come from Dimens (24 dp and 2 dp); the colour is the accent role of
        // whichever palette, light or dark, PassengerTheme provides.
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.loaderSize),
            color = PassengerTheme.colors.accent,
            strokeWidth = Dimens.loaderStrokeWidth,
        )
    }
}

/*
 * Exposes the passenger theme's colors, typography and shapes under one object, and applies that
 * theme to Compose content when invoked.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.PassengerTheme
import app.theme.ThemeColors
import app.theme.ThemeTypography

/** Theme accessors under the name some screens use; the same values as PassengerTheme. */
object AppTheme {
    /**
     * Read from a composition local on each access, so it works only in composable code.
     */
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = PassengerTheme.LocalPassengerColors.current
    val typography = ThemeTypography
    val primaryTypography = ThemeTypography.primary
    val secondaryTypography = ThemeTypography.secondary
    val shapes = PassengerTheme.shapes

    @Composable
    operator fun invoke(darkTheme: Boolean, content: @Composable () -> Unit) =
        PassengerTheme.PassengerAppTheme(darkTheme, content)
}

/*
 * Gives the screens their colour set through a composition local. PassengerTheme { } picks the
 * dark or light ThemeColors from the system setting, provides it, and wraps the content in the
 * top-level PassengerAppTheme. The colors, passengerColors and accentColors getters and the
 * top-level passengerColors all read that same local.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The theme as the screens read it: `PassengerTheme { }` and PassengerTheme.colors/typography/shapes. */
object PassengerTheme {
    /**
     * Read outside any provider, this yields LightThemeColors.
     */
    val LocalPassengerColors = staticCompositionLocalOf { LightThemeColors }

    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalPassengerColors.current
    val passengerColors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalPassengerColors.current
    val accentColors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalPassengerColors.current
    val typography = ThemeTypography
    val shapes = ShapeDefaults.DefaultShapes

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = PassengerAppTheme(content = content)

    @Composable
    fun PassengerAppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalPassengerColors provides if (darkTheme) DarkThemeColors else LightThemeColors) {
            // Qualified so that the top-level function runs; unqualified, the call would resolve
            // to this member and recurse.
            app.theme.PassengerAppTheme(darkTheme, content)
        }
    }
}

val passengerColors: ThemeColors
    @Composable @ReadOnlyComposable get() = PassengerTheme.LocalPassengerColors.current

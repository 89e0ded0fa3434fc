/*
 * Holds the nineteen colour roles of one palette. LightThemeColors and DarkThemeColors are the two
 * palettes, and PassengerTheme provides one of them according to the dark-theme flag. Screens read
 * roles directly or through alias getters that map other names onto the same roles.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Plain colour roles read by the screens through PassengerTheme and AppTheme. */
class ThemeColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onSurface: Color,
    val onError: Color,
    val onDisabled: Color,
    val outline: Color,
    val divider: Color,
    val hint: Color,
    val accent: Color,
    val highlight: Color,
    val highlightSurface: Color,
    val highlightHint: Color,
) {
    /**
     * The aliases are getters, not stored fields, so each returns the current value of its role:
     * content, textPrimary, inputText and iconColor give primary; staticTextColor and iconTint
     * give secondary; border gives outline; dividerColor gives divider.
     */
    val content get() = primary
    val textPrimary get() = primary
    val inputText get() = primary
    val staticTextColor get() = secondary
    val border get() = outline
    val dividerColor get() = divider
    val iconColor get() = primary
    val iconTint get() = secondary
}

/**
 * Default palette, used when darkTheme is false and whenever LocalPassengerColors is read with no
 * provider above it.
 */
val LightThemeColors = ThemeColors(
    primary = BrandColors.Charcoal,
    primaryVariant = BrandColors.Black,
    secondary = BrandColors.DarkGray,
    secondaryVariant = BrandColors.SlateGray,
    background = BrandColors.White,
    surface = BrandColors.Paper,
    error = BrandColors.Ocean,
    onPrimary = BrandColors.White,
    onSecondary = BrandColors.Charcoal,
    onSurface = BrandColors.Charcoal,
    onError = BrandColors.White,
    onDisabled = BrandColors.Gray,
    outline = BrandColors.Pewter,
    divider = BrandColors.Silver,
    hint = BrandColors.DarkGray,
    accent = BrandColors.Indigo,
    highlight = BrandColors.Indigo,
    highlightSurface = BrandColors.Sky,
    highlightHint = BrandColors.Teal,
)

/**
 * Used when PassengerAppTheme gets darkTheme true, which by default happens when the system is in
 * dark mode; as in the light palette, accent and highlight share one colour.
 */
val DarkThemeColors = ThemeColors(
    primary = BrandColors.Graphite,
    primaryVariant = BrandColors.Lilac,
    secondary = BrandColors.Slate,
    secondaryVariant = BrandColors.Dusk,
    background = BrandColors.Sand,
    surface = BrandColors.Pale,
    error = BrandColors.Emerald,
    onPrimary = BrandColors.Night,
    onSecondary = BrandColors.Graphite,
    onSurface = BrandColors.Graphite,
    onError = BrandColors.Night,
    onDisabled = BrandColors.Haze,
    outline = BrandColors.Storm,
    divider = BrandColors.Coral,
    hint = BrandColors.Slate,
    accent = BrandColors.Royal,
    highlight = BrandColors.Royal,
    highlightSurface = BrandColors.Cobalt,
    highlightHint = BrandColors.Jade,
)

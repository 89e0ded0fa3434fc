/*
 * Holds a theme palette of twenty-six colors, each in its own Compose MutableState, so a
 * composable that reads a slot recomposes when that slot is later overwritten.
 * ProvidePassengerColors builds one instance and rewrites its states on recomposition, and readers
 * reach it through getPassengerColors. Some slots have a getter function; the others are read
 * through their internal state field, which only code in the same module can reach.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class PassengerColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    disabled: Color,
    onDisabled: Color,
    onError: Color,
    onSurface: Color,
    onSecondaryVariant: Color,
    hint: Color,
    accent: Color,
    outline: Color,
    tint: Color,
    highlight: Color,
    shadow: Color,
    divider: Color,
    link: Color,
    success: Color,
    warning: Color,
    info: Color
) {

    /**
     * Each getter reads the state's value, so calling it during composition subscribes the caller
     * to that slot. These functions sit above the fields but run only after construction, when the
     * fields already exist.
     */
    fun getPrimary() = primary.value

    fun getPrimaryVariant() = primaryVariant.value

    fun getSecondary() = secondary.value

    fun getSecondaryVariant() = secondaryVariant.value

    fun getBackground() = background.value

    fun getSurface() = surface.value

    fun getError() = error.value

    fun getOnPrimary() = onPrimary.value

    fun getOnSecondary() = onSecondary.value

    fun getOutline() = outline.value

    fun getShadow() = shadow.value

    fun getOnError() = onError.value

    fun getAccent() = accent.value

    fun getDisabled() = disabled.value

    fun getOnDisabled() = onDisabled.value


    /**
     * In each initializer the name refers to the constructor parameter, which shadows the property
     * of the same name, so the state starts with the color that was passed in.
     */
    internal val primary = mutableStateOf(primary)
    internal val primaryVariant = mutableStateOf(primaryVariant)
    internal val secondary = mutableStateOf(secondary)
    internal val secondaryVariant = mutableStateOf(secondaryVariant)

    internal val background = mutableStateOf(background)
    internal val surface = mutableStateOf(surface)
    internal val error = mutableStateOf(error)

    internal val onPrimary = mutableStateOf(onPrimary)
    internal val onSecondary = mutableStateOf(onSecondary)
    internal val onBackground = mutableStateOf(onBackground)
    internal val disabled = mutableStateOf(disabled)
    internal val onDisabled = mutableStateOf(onDisabled)
    internal val onError = mutableStateOf(onError)
    internal val onSurface = mutableStateOf(onSurface)
    internal val onSecondaryVariant = mutableStateOf(onSecondaryVariant)

    internal val hint = mutableStateOf(hint)
    internal val accent = mutableStateOf(accent)

    internal val outline = mutableStateOf(outline)
    internal val tint = mutableStateOf(tint)
    internal val highlight = mutableStateOf(highlight)
    internal val shadow = mutableStateOf(shadow)
    internal val divider = mutableStateOf(divider)
    internal val link = mutableStateOf(link)

    internal val success = mutableStateOf(success)
    internal val warning = mutableStateOf(warning)
    internal val info = mutableStateOf(info)


}

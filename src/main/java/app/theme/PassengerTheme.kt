/*
 * Wires the app's two color systems into one theme entry point. PassengerAppTheme picks the dark
 * or light PassengerColors palette and a matching Material Colors set, then nests MaterialTheme
 * inside ProvidePassengerColors so content can read both MaterialTheme.colors and
 * LocalPassengerColors. ProvidePassengerColors keeps one remembered palette object per call site
 * and copies the chosen palette's values into it on every recomposition, so a theme switch updates
 * the states in place.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

/**
 * Arguments are matched to the PassengerColors constructor by position, and the trailing comments
 * are only labels. Inserting or reordering a constructor parameter would shift every later color
 * into the wrong slot without a compile error, because every parameter has the type Color.
 */
val DarkColors = PassengerColors(
    BrandColors.Night ,         // primary
    BrandColors.Graphite,      // primaryVariant
    BrandColors.Slate,      // secondary
    BrandColors.Dusk, // secondaryVariant
    BrandColors.Dim,        // background
    BrandColors.Haze,        // surface
    BrandColors.Storm,        // error

    BrandColors.Sand,        // onPrimary
    BrandColors.Rose,      // onSecondary
    BrandColors.Coral, // onBackground
    BrandColors.Lilac,        // disabled
    BrandColors.Pale,        // onDisabled
    BrandColors.Royal,        // onError
    BrandColors.Cobalt,        // onSurface
    BrandColors.Sapphire,      // onSecondaryVariant

    BrandColors.Jade,        // hint
    BrandColors.Emerald,        // accent
    BrandColors.Brick,        // outline
    BrandColors.Lime,        // tint
    BrandColors.Gold,        // highlight
    BrandColors.Amber,        // shadow
    BrandColors.Crimson,        // divider


    BrandColors.Wine,        // link
    BrandColors.Maroon,        // success
    BrandColors.Orchid,        // warning
    BrandColors.Violet,        // info
)

/**
 * Uses the same positional order as DarkColors with the light set; for example, the fourth
 * argument, SlateGray, lands in secondaryVariant.
 */
val LightColors = PassengerColors(
    BrandColors.Black ,         // primary
    BrandColors.Charcoal,      // primaryVariant
    BrandColors.DarkGray,      // secondary
    BrandColors.SlateGray, // secondaryVariant
    BrandColors.Gray,        // background
    BrandColors.Pewter,        // surface
    BrandColors.Silver,        // error

    BrandColors.Mist,        // onPrimary
    BrandColors.Ash,      // onSecondary
    BrandColors.Cloud, // onBackground
    BrandColors.White,        // disabled
    BrandColors.Paper,        // onDisabled
    BrandColors.Indigo,        // onError
    BrandColors.Sky,        // onSurface
    BrandColors.Steel,      // onSecondaryVariant

    BrandColors.Teal,        // hint
    BrandColors.Ocean,        // accent
    BrandColors.Sea,        // outline
    BrandColors.Mint,        // tint
    BrandColors.Fog,        // highlight
    BrandColors.Pearl,        // shadow
    BrandColors.Azure,        // divider


    BrandColors.Midnight,        // link
    BrandColors.Ruby,        // success
    BrandColors.Sunset,        // warning
    BrandColors.Dawn,        // info
)

/**
 * Reading this local with no provider above it runs the default lambda, which throws
 * IllegalStateException. As a result, getPassengerColors and BrandColors.BrandGradient fail
 * outside PassengerAppTheme or ProvidePassengerColors.
 */
val LocalPassengerColors = compositionLocalOf<PassengerColors> {
    error("No PassengerAppColors provided")
}

@Composable
fun PassengerAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors

    // Only five Material slots are set, and every other Material color keeps the darkColors or
    // lightColors default. Primary, secondary and onPrimary come from XML color resources and are
    // the same in both branches; only surface and onSurface differ.
    val materialColors = if (darkTheme) {
        darkColors(
            primary = BrandColors.clientColorPrimary,
            secondary = BrandColors.clientColorPrimary,
            surface = BrandColors.Pale,
            onPrimary = BrandColors.onPrimaryTextColor,
            onSurface = BrandColors.Graphite
        )
    } else {
        lightColors(
            primary = BrandColors.clientColorPrimary,
            secondary = BrandColors.clientColorPrimary,
            surface = BrandColors.Paper,
            onPrimary = BrandColors.onPrimaryTextColor,
            onSurface = BrandColors.Charcoal
        )
    }

    // MaterialTheme sits inside the provider, so content sees the custom palette and the Material
    // theme together.
    ProvidePassengerColors(colors = colors) {

        MaterialTheme(
            colors = materialColors,
            typography = AppTypography.defaultTextStyle,
            shapes=ShapeDefaults.DefaultShapes,
            content = content
        )

    }


}


/**
 * remember has no keys, so the palette is built once from the first colors argument and kept while
 * this call stays in composition. The apply block runs on every recomposition and writes each
 * current value into the kept states. When darkTheme flips from true to false, primary is
 * rewritten from Night to Black, the object given to the provider stays the same, and only
 * composables that read a changed slot recompose.
 */
@Composable
fun ProvidePassengerColors(
    colors: PassengerColors,
    content: @Composable () -> Unit
) {
    val colorPalette = remember {
        PassengerColors(
            primary = colors.getPrimary(),     // primary
            primaryVariant = colors.getPrimaryVariant(),   // primaryVariant
            secondary = colors.getSecondary(),       // secondary
            secondaryVariant = colors.getSecondaryVariant(), // secondaryVariant
            background = colors.getBackground(),      // background
            surface = colors.getSurface(),         // surface
            error = colors.getError(),           // error

            onPrimary = colors.getOnPrimary(),       // onPrimary
            onSecondary = colors.getOnSecondary(),     // onSecondary
            onBackground = colors.onBackground.value,     // onBackground
            disabled = colors.getDisabled(),        // disabled
            onDisabled = colors.getOnDisabled(),        // onDisabled
            onError = colors.getOnError(),          // onError
            onSurface = colors.onSurface.value,          // onSurface
            onSecondaryVariant = colors.onSecondaryVariant.value,        // onSecondaryVariant

            hint = colors.hint.value,          // hint
            accent = colors.getAccent(),          // accent
            outline = colors.getOutline(),         // outline
            tint = colors.tint.value,           // tint
            highlight = colors.highlight.value,       // highlight
            shadow = colors.getShadow(),           // shadow
            divider = colors.divider.value,          // divider

            link = colors.link.value,           // link
            success = colors.success.value,          // success
            warning = colors.warning.value,          // warning
            info = colors.info.value              // info


        )
    }.apply {

        // All twenty-six slots must be copied here; a slot left out of this list would keep the
        // first theme's value after a switch.
        primary.value = colors.getPrimary()
        primaryVariant.value = colors.getPrimaryVariant()
        secondary.value = colors.getSecondary()
        secondaryVariant.value = colors.getSecondaryVariant()
        background.value = colors.getBackground()
        surface.value = colors.getSurface()
        error.value = colors.getError()
        onPrimary.value = colors.getOnPrimary()
        onSecondary.value = colors.getOnSecondary()
        onBackground.value = colors.onBackground.value
        disabled.value = colors.getDisabled()
        onDisabled.value = colors.getOnDisabled()
        onError.value = colors.getOnError()
        onSurface.value = colors.onSurface.value
        onSecondaryVariant.value = colors.onSecondaryVariant.value
        hint.value = colors.hint.value
        accent.value = colors.getAccent()
        outline.value = colors.getOutline()
        tint.value = colors.tint.value
        highlight.value = colors.highlight.value
        shadow.value = colors.getShadow()
        divider.value = colors.divider.value
        link.value = colors.link.value
        success.value = colors.success.value
        warning.value = colors.warning.value
        info.value = colors.info.value


    }

    // Provides the kept instance rather than colors itself, so readers get the state-backed copy
    // that the apply block updates.
    CompositionLocalProvider(
        LocalPassengerColors provides colorPalette,
        content = content
    )
}

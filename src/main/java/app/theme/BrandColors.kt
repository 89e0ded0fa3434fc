/*
 * Defines the app's fixed colors as Compose ARGB values, one light set and one dark set, which
 * PassengerTheme.kt passes by position into the LightColors and DarkColors palettes. A few members
 * are composable getters instead of constants: two read XML color resources, and BrandGradient
 * reads the palette currently provided through LocalPassengerColors, so it works only inside a
 * ProvidePassengerColors scope.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.ui.components.SimpleCellColors
import com.m7ride.passengerapp.R

object BrandColors {
    // Light palette
    val Black = Color(0xFF000000)
    val Charcoal = Color(0xFF333333)
    val DarkGray = Color(0xFF888888)
    val SlateGray = Color(0xFFAAAAAA)
    val Gray = Color(0xFFCCCCCC)
    val Pewter = Color(0xFFDDDDDD)
    val Silver = Color(0xFFEEEEEE)
    val Mist = Color(0xFFF2F2F2)
    val Ash = Color(0xFFF8F8F8)
    val Cloud = Color(0xFFFCFCFC)
    val White = Color(0xFFFFFFFF)
    val Paper = Color(0xFFFFFFFF)

    val Indigo = Color(0xFF47D061)
    val Sky = Color(0xFFEEFFF1)
    val Steel = Color(0xFFD9ECDD)
    val Teal = Color(0xFF90A594)

    val Ocean = Color(0xFFEB5757)
    val Sea = Color(0xFFFDEAE9)
    val Mint = Color(0xFFF4D1CF)
    val Fog = Color(0xFFCA7878)
    val Pearl = Color(0xFFF0AE4B)
    val Azure = Color(0xFF51A3EE)
    /**
     * Midnight, Ruby, Sunset and Dawn share the RGB part 333333 and differ only in the leading
     * alpha byte, which falls from 0xBF to 0x14, so they draw as ever fainter overlays of one
     * gray.
     */
    val Midnight = Color(0xBF333333)

    val Ruby = Color(0x99333333)
    val Sunset = Color(0x40333333)
    val Dawn = Color(0x14333333)

    /*-----------------------------Dark UI----------------------------*/

    val Night     = Color(0xFF000000)
    val Graphite  = Color(0xFFEEEEEE)
    val Slate     = Color(0xFF888C8F)
    val Dusk      = Color(0xFF676767)
    val Dim       = Color(0xFF676767)
    val Haze      = Color(0xFF585858)
    val Storm     = Color(0xFF464646)
    val Sand      = Color(0xFF121212)

    val Rose  = Color(0xFF171717)
    val Coral = Color(0xFF1B1B1B)
    val Lilac = Color(0xFFEEEEEE)
    val Pale  = Color(0xFF1E1E1E)

    val Royal     = Color(0xFF3D964D)
    val Cobalt    = Color(0xFF2D342E)
    val Sapphire  = Color(0xFF3E4E42)
    val Jade      = Color(0xFF90A594)

    val Emerald   = Color(0xFFCD4949)
    val Brick     = Color(0xFF695B5A)

    val Lime  = Color(0xFF8A7574)
    val Gold  = Color(0xFFD8B6B6)
    val Amber = Color(0xFFDA8B42)

    val Crimson = Color(0xFF4B92D3)
    /**
     * Wine, Maroon, Orchid and Violet repeat the four translucent values of the light set, so the
     * link, success, warning and info slots look the same in both themes.
     */
    val Wine    = Color(0xBF333333)

    val Maroon = Color(0x99333333)
    val Orchid = Color(0x40333333)

    val Violet = Color(0x14333333)

    val BrandGradient: SimpleCellColors
        @Composable
        get() = SimpleCellColors(
            titleColor = getPassengerColors().getPrimaryVariant(),
            subtitleColor = getPassengerColors().getSecondaryVariant()
        )

    // Colors read from the app's XML resources.
    val onPrimaryTextColor: Color
        @Composable
        get() = colorResource(R.color.onPrimaryTextColor)

    val clientColorPrimary: Color
        @Composable
        get() = colorResource(R.color.clientColorPrimary)

}

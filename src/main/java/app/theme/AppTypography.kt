/*
 * Defines the app's text styles as fixed values: a Material Typography whose default font family
 * bundles four weights of one typeface, and three PassengerTypography scales. The three scales
 * give every named slot the same size, letter spacing and line height, and differ only in font
 * weight. The scales set a weight but no font family, so the weight in each TextStyle picks among
 * the Light, Normal, Medium and SemiBold fonts when the text is resolved against a family that
 * holds them. All values are built once, when the object is first accessed, and are read-only
 * afterwards.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.m7ride.passengerapp.R

/**
 * Keeps the values as properties of a singleton, so every caller shares the same Typography and
 * scale instances instead of building new ones on each use.
 */
object AppTypography {
    /**
     * Material Typography whose defaultFontFamily maps each FontWeight to a font resource. A style
     * that asks for a weight picks the Font declared with that weight, so Light, Normal, Medium
     * and SemiBold are the weights this family supplies directly. Every weight used by the three
     * scales below is one of these four.
     */
    val defaultTextStyle = Typography(
        defaultFontFamily = FontFamily(
            Font(R.font.graphik_light_app, FontWeight.Light),
            Font(R.font.graphik_regular_app, FontWeight.Normal),
            Font(R.font.graphik_medium_app, FontWeight.Medium),
            Font(R.font.graphik_semibold_app, FontWeight.SemiBold)
        )
    )

    /**
     * Mixed-weight scale: the four display slots use Light and all other slots use Normal. Letter
     * spacing is in em, so it grows with size: display1 at 88sp with -0.03em tightens by 2.64sp,
     * while caption at 13sp with 0.08em widens by 1.04sp. Line heights run about 1.2 times the
     * size for large slots (88 to 106) and up to about 1.46 for caption (13 to 19). body1 leaves
     * letterSpacing unset, so it takes the spacing of the style it is merged into, while body2
     * fixes -0.01em, about -0.15sp at 15sp.
     */
    val regularTextScale = PassengerTypography(
        display1 = TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.03).em,
            lineHeight = 106.sp
        ),
        display2 = TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.02).em,
            lineHeight = 72.sp
        ),
        display3 = TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.01).em,
            lineHeight = 53.sp
        ),
        display4 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.01).em,
            lineHeight = 39.sp
        ),

        heading1 = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.02).em,
            lineHeight = 34.sp
        ),
        heading2 = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).em,
            lineHeight = 31.sp
        ),
        heading3 = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).em,
            lineHeight = 26.sp
        ),

        subtitle1 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).em,
            lineHeight = 22.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.06.em,
            lineHeight = 20.sp
        ),

        body1 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp
        ),
        body2 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).em,
            lineHeight = 21.sp
        ),

        caption = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.08.em,
            lineHeight = 19.sp
        ),

        overline = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).em,
            lineHeight = 13.sp
        )
    )

    /**
     * Copies every size, spacing and line height of regularTextScale slot for slot, but sets
     * Medium on all thirteen slots, including the display slots that are Light in the regular
     * scale. A metric changed in one scale does not carry over to the others unless it is edited
     * there too.
     */
    val mediumTextScale = PassengerTypography(
        display1 = TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.03).em,
            lineHeight = 106.sp
        ),
        display2 = TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.02).em,
            lineHeight = 72.sp
        ),
        display3 = TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 53.sp
        ),
        display4 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 39.sp
        ),

        heading1 = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.02).em,
            lineHeight = 34.sp
        ),
        heading2 = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 31.sp
        ),
        heading3 = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 26.sp
        ),

        subtitle1 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 22.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.06.em,
            lineHeight = 20.sp
        ),

        body1 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 21.sp
        ),
        body2 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 21.sp
        ),

        caption = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.08.em,
            lineHeight = 19.sp
        ),

        overline = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.01).em,
            lineHeight = 13.sp
        )
    )

    /**
     * Uses the same metrics as the other two scales, with SemiBold on all thirteen slots, the
     * heaviest weight the default font family declares. As in the other scales, subtitle1 and
     * subtitle2 share 17sp and differ only in spacing (-0.01em against 0.06em) and line height
     * (22sp against 20sp).
     */
    val semiboldTextScale = PassengerTypography(
        display1 = TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.03).em,
            lineHeight = 106.sp
        ),
        display2 = TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.02).em,
            lineHeight = 72.sp
        ),
        display3 = TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 53.sp
        ),
        display4 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 39.sp
        ),

        heading1 = TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.02).em,
            lineHeight = 34.sp
        ),
        heading2 = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 31.sp
        ),
        heading3 = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 26.sp
        ),

        subtitle1 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 22.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.06.em,
            lineHeight = 20.sp
        ),

        body1 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 21.sp
        ),
        body2 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 21.sp
        ),

        caption = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.08.em,
            lineHeight = 19.sp
        ),

        overline = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).em,
            lineHeight = 13.sp
        )
    )
}

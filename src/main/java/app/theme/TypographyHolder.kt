/*
 * Exposes text styles taken from AppTypography: two TextStyles objects, built from the regular and
 * the medium text scales, and a nested Default object that picks single styles from those two
 * scales.
 */
package app.theme

object TypographyHolder {
    val PrimaryTypography = TextStyles(AppTypography.regularTextScale)
    val SecondaryTypography = TextStyles(AppTypography.mediumTextScale)

    private val baseTypography = AppTypography.defaultTextStyle

    /** Single text styles for labels, buttons and body text. */
    object Default {
        val PrimaryTypography = AppTypography.mediumTextScale.subtitle1
        val SecondaryTypography = AppTypography.regularTextScale.body2
        val PrimaryButtonTypography = AppTypography.mediumTextScale.body1
        val font = AppTypography.mediumTextScale.heading3
    }

}

package app.theme

/**
 * Both scales are read once, when the object is first accessed, and do not follow later theme
 * changes.
 */
object TypographyHolder {
    val PrimaryTypography: PassengerTypography = AppTypography.regularTextScale
    val SecondaryTypography: PassengerTypography = AppTypography.mediumTextScale

    private val baseTypography = AppTypography.defaultTextStyle

}

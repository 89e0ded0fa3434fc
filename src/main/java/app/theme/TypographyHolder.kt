package app.theme

/**
 * Both scales are read once, when the object is first accessed, and do not follow later theme
 * changes.
 */
object TypographyHolder {
    val PrimaryTypography: PassengerAppTypography = AppTypography.regularTextScale
    val SecondaryTypography: PassengerAppTypography = AppTypography.mediumTextScale

    private val baseTypography = AppTypography.materialTypography

}

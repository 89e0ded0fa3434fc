/*
 * Maps the role names the screens use onto styles of AppTypography's regular and medium scales:
 * TextStyles picks body1, body2 or caption from one scale, and ThemeTypography builds one
 * TextStyles per group.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/** One weight's text roles, as the screens name them. */
class TextStyles(scale: PassengerTypography) {
    val primary = scale.body1
    val body = scale.body2
    val medium = scale.body1
    val label = scale.caption
    val caption = scale.caption
    val caption1 = scale.caption
}

/** Text styles read through PassengerTheme.typography and AppTheme.typography. */
object ThemeTypography {
    val title: TextStyle = AppTypography.mediumTextScale.heading3
    val subtitle2: TextStyle = AppTypography.regularTextScale.subtitle2
    /**
     * Only default and label take the medium scale; the other four are separate, equal instances
     * over the regular scale.
     */
    val default = TextStyles(AppTypography.mediumTextScale)
    val primary = TextStyles(AppTypography.regularTextScale)
    val secondary = TextStyles(AppTypography.regularTextScale)
    val styles = TextStyles(AppTypography.regularTextScale)
    val body = TextStyles(AppTypography.regularTextScale)
    val label = TextStyles(AppTypography.mediumTextScale)
}

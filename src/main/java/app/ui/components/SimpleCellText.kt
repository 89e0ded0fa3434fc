package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import app.ui.cell.SimpleCellModel

/**
 * The cell's title with its subtitle, when there is one, below it, each on one ellipsized line.
 * The title takes the primary colour and the subtitle the secondary one unless [colors] sets them;
 * [invertTextStyle] swaps the two lines' colours and text styles.
 */
@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    cell: SimpleCellModel,
    colors: SimpleCellColors = SimpleCellColors(),
    invertTextStyle: Boolean = false,
) {
    val primaryColor = colors.titleColor.takeOrElse { PassengerTheme.colors.primary }
    val secondaryColor = colors.subtitleColor.takeOrElse { PassengerTheme.colors.secondary }
    val primaryStyle = TypographyHolder.SecondaryTypography.body
    val secondaryStyle = TypographyHolder.PrimaryTypography.body
    Column(modifier) {
        Text(
            text = cell.title,
            color = if (invertTextStyle) secondaryColor else primaryColor,
            style = if (invertTextStyle) secondaryStyle else primaryStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        cell.subtitle?.let { subtitle ->
            Spacer(Modifier.height(2.dp))
            Text(
                text = subtitle,
                color = if (invertTextStyle) primaryColor else secondaryColor,
                style = if (invertTextStyle) primaryStyle else secondaryStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

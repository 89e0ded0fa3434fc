/*
 * Draws a themed action button from a PrimaryButtonModel, which sets its visibility, enabled and
 * loading state, click handler, title and optional subtitle. The LiveData variant observes the
 * model and forwards each value it emits. Two wrappers choose colors, either a filled
 * theme-primary button or a custom fill with a primary border and primary text. Both delegate to
 * the full overload, which does all the drawing. While the model is loading, the button is
 * disabled and shows a spinner in place of its label.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import ui.models.PrimaryButtonModel

@Composable
fun PrimaryButtonFromLiveData(
    modifier: Modifier = Modifier,
    liveData: LiveData<PrimaryButtonModel>,
) {
    // With no initial value, the state stays null until the LiveData emits, and each later
    // emission recomposes with the new model.
    val primaryButtonModelState = liveData.observeAsState().value
    // Nothing is drawn until a first model arrives.
    primaryButtonModelState?.let { model ->
        PrimaryButton(
            modifier = modifier,
            model = model,
        )
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
) {
    PrimaryButton(
        modifier = modifier,
        model = model,
        buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
        ),
        textColor = MaterialTheme.colors.onPrimary,
    )
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    buttonColors: ButtonColors,
    textColor: Color,
    hasBorder: Boolean = false,
) {
    // An invisible model emits no button at all, so it takes no layout space and the caller's
    // modifier is not applied.
    if (model.isVisible) {
        Button(
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = Dimens.buttonPadding)),
            onClick = model.onClick,
            enabled = model.isEnabled && !model.isLoading,
            elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            shape = RoundedCornerShape(6),
            border =
            if (hasBorder) {
                BorderStroke(1.dp, MaterialTheme.colors.primary)
            } else null,
            content = {
                if (model.isLoading) {
                    // The spinner takes its color from the passenger palette, not from the
                    // textColor parameter.
                    PrimaryButtonLoading(PassengerTheme.LocalPassengerColors.current.primary)
                } else {
                    ButtonLabel(model, textColor)
                }
            },
            colors = buttonColors,
        )
    }
}

@Composable
private fun PrimaryButtonLoading(color: Color) {
    CircularProgressIndicator(
        modifier = Modifier.size(Dimens.loaderSize),
        color = color,
        strokeWidth = Dimens.loaderStrokeWidth,
    )
}

@Composable
fun PrimaryButtonColored(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    color: Color = Color.White,
) {
    // The default white fill pairs with theme-primary text and a primary border, since hasBorder
    // is true.
    PrimaryButton(
        modifier = modifier,
        model = model,
        buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        textColor = MaterialTheme.colors.primary,
        hasBorder = true,
    )
}

@Composable
private fun ButtonLabel(
    model: PrimaryButtonModel,
    textColor: Color,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        Text(
            text = model.title.uppercase(),
            style = TypographyHolder.Default.PrimaryButtonTypography,
            color = textColor,
        )
        // The title is always shown, but the subtitle line is added only when the model has one.
        if (model.subtitle != null) {
            Text(
                text = model.subtitle.uppercase(),
                style = TypographyHolder.Default.SecondaryTypography,
                color = textColor,
            )
        }
    }
}

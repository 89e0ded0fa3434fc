/*
 * Draws a vertical form block when invoked: title, subtitle, two buttons built from
 * PrimaryButtonModel values, and a centred footer caption. The arguments are captured when the
 * object is built and replayed on each call, so every recomposition draws the same captured
 * values.
 */
package app.cardentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.PrimaryButtonColored
import app.ui.components.PrimaryButtonForHorizontal
import ui.models.PrimaryButtonModel
import theme.AppTheme
import com.m7ride.passengerapp.R

public class FormBody(
  public val title: String,
  // Change flags captured from the calling composable
  public val changed: Int,
  public val subtitle: String,
  public val firstField: PrimaryButtonModel,
  public val secondField: PrimaryButtonModel,
  public val footer: String
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    Column {
      Text(text = this@FormBody.title, modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.primary, style = AppTheme.typography.default.primary)
      // This is the only Spacer, and it separates the title from the subtitle. The later elements
      // are spaced by padding_medium top padding instead.
      Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
      Text(text = this@FormBody.subtitle, modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.primary, style = AppTheme.typography.secondary.body)
      // The first button gets the theme's onPrimary colour passed in explicitly, while the second
      // is left to PrimaryButtonForHorizontal's own styling.
      PrimaryButtonColored(Modifier.padding(top = dimensionResource(R.dimen.padding_medium)).fillMaxWidth(), firstField, AppTheme.colors.onPrimary)
      PrimaryButtonForHorizontal(Modifier.padding(top = dimensionResource(R.dimen.padding_medium)).fillMaxWidth(), secondField)
      // The footer uses the secondary colour and the caption style, centred, so it reads as small
      // print beneath the buttons.
      Text(text = this@FormBody.footer, modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_medium)).fillMaxWidth(), color = AppTheme.colors.secondary, style = AppTheme.typography.secondary.caption1, textAlign = TextAlign.Center)
    }
  }
}

/*
 * Lays out a screen column on the theme background: a top spacer, the toolbar, then at most one
 * body element picked by the flags. Callers pass the body as a composable lambda, which is invoked
 * only when it wins that selection.
 */
package app.cardentry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components.Divider
import app.ui.components.GenericError
import app.ui.components.DetailContent as Toolbar
import ui.models.ToolbarModel
import com.m7ride.passengerapp.R

@Composable
public fun ScreenScaffold(
  showDivider: Boolean,
  showContent: Boolean,
  showError: Boolean,
  toolbar: ToolbarModel,
  content: @Composable () -> Unit
) {
  Column(Modifier.background(MaterialTheme.colors.background)) {
    Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
    // Toolbar is DetailContent under an import alias, drawn from the given ToolbarModel.
    Toolbar(toolbar)
    // Only one of the divider, the error view or the content is shown, in that priority
    if (showDivider) {
      Divider(
        Modifier.padding(vertical = dimensionResource(R.dimen.padding_large)).align(Alignment.CenterHorizontally)
      )
    } else if (showError) {
      GenericError()
    } else if (showContent) {
      // For example, with showDivider false, showError true and showContent true, the error view
      // is drawn and content is never called. With all three flags false, only the spacer and the
      // toolbar appear.
      content()
    }
  }
}

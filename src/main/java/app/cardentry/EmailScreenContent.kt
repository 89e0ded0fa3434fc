/*
 * Holds two ready-made composable lambdas for the email step. One draws the email title; the other
 * builds the email scaffold with a back-arrow toolbar, a hinted email field and a continue button.
 */
package app.cardentry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.cell.IconModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

public object EmailScreenContent {
  public val titleLambda: @Composable () -> Unit = {
    EmailTitle()
  }

  /**
   * String resources are looked up inside the lambda because stringResource has to run during
   * composition. The continue button's click handler does nothing.
   */
  public val screenLambda: @Composable () -> Unit = {
    EmailScreenScaffold(
      toolbar = ToolbarModel(toolbarNavigationIconModel = IconModel(com.m7ride.passengerapp.R.drawable.ic_arrow_left)),
      email = InputFieldModel(
          hint = stringResource(com.m7ride.passengerapp.R.string.addEmail_screen_hint_email)
      ),
      continueButton = PrimaryButtonModel(
          title = stringResource(com.m7ride.passengerapp.R.string.continue_button_input),
          onClick = NoOpEmailAction
      )
    )
  }
}

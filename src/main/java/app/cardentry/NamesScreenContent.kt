/*
 * Supplies the composable lambdas for the names step: a title lambda, and a screen lambda that
 * builds the names scaffold. The scaffold has a back-arrow toolbar, separate first-name and
 * last-name input fields, and a continue button.
 */
package app.cardentry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.cell.IconModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

public object NamesScreenContent {
  public val titleLambda: @Composable () -> Unit = {
    NamesTitle()
  }

  /**
   * Both field hints come from string resources looked up during composition. The continue button
   * is wired to NoOpNamesAction, so tapping it has no effect.
   */
  public val screenLambda: @Composable () -> Unit = {
    NamesScreenScaffold(
      toolbar = ToolbarModel(toolbarNavigationIconModel = IconModel(com.m7ride.passengerapp.R.drawable.ic_arrow_left)),
      firstName = InputFieldModel(
          hint = stringResource(com.m7ride.passengerapp.R.string.registrationNames_screen_label_firstName)
      ),
      lastName = InputFieldModel(
          hint = stringResource(com.m7ride.passengerapp.R.string.registrationNames_screen_label_lastName)
      ),
      continueButton = PrimaryButtonModel(
          title = stringResource(com.m7ride.passengerapp.R.string.continue_button_input),
          onClick = NoOpNamesAction
      )
    )
  }
}

/*
 * Builds the names step of onboarding. NamesScreen collects toolbar, first-name, last-name and
 * button models from NamesViewModel's LiveData and hands them to NamesScreenScaffold, which puts
 * NamesTitle and NamesForm into ToolbarWithContent. NamesForm stacks two text fields above a
 * full-width button. The first field leads on to the last-name field through its Next action and
 * focus order. The last-name field's Done key runs the same focusOrder lambda as the button, but
 * only while the button model is enabled.
 */
package app.cardentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.m7ride.passengerapp.R

import jalletor.NamesViewModel

import ui.models.ToolbarModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel

import theme.AppTheme

import widgets.InputField
import app.ui.components.PrimaryButton

/**
 * Holds no state. It only routes the toolbar to ToolbarWithContent and the three models into
 * NamesForm.
 */
@Composable
internal fun NamesScreenScaffold(toolbar:ToolbarModel, firstName: InputFieldModel,
								 lastName: InputFieldModel,
								 continueButton: PrimaryButtonModel
) {
	ToolbarWithContent(
		toolbar,
		{ NamesTitle() },
		{
			NamesForm(
				firstName = firstName, lastName = lastName, continueButton = continueButton
			)
		}
	)
}

@Composable
internal fun NamesScreen(viewModel: NamesViewModel) {
	val toolbar: ToolbarModel by viewModel.headerState.observeAsState(ToolbarModel())
	val firstName: InputFieldModel by viewModel.firstNameState.observeAsState(InputFieldModel())
	val lastName: InputFieldModel by viewModel.lastNameState.observeAsState(InputFieldModel())
	// The placeholder model has isEnabled set to false, so the onDone check in NamesForm blocks
	// the Done key until screenState delivers a real button model.
	val continueButton: PrimaryButtonModel by viewModel.screenState.observeAsState(
		PrimaryButtonModel("", isEnabled = false, onClick = {})
	)
	NamesScreenScaffold(
		toolbar = toolbar,
		firstName = firstName, lastName = lastName, continueButton = continueButton
	)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun NamesForm(
	firstName: InputFieldModel, lastName: InputFieldModel, continueButton: PrimaryButtonModel
) {
	// All three requesters are remembered across recompositions. firstNameFocus and lastNameFocus
	// link the two fields through focusOrder, and continueFocus is attached to the button's
	// modifier.
	val firstNameFocus = remember { FocusRequester() }
	val lastNameFocus = remember { FocusRequester() }
	val continueFocus = remember { FocusRequester() }

	val keyboardController = LocalSoftwareKeyboardController.current
	// Hides the keyboard before running the button's action.
	val focusOrder = remember(keyboardController, continueButton) {
		{
			// When no keyboard controller is available, hide is skipped, and
			// continueButton.onClick still runs.
			keyboardController?.hide()
			continueButton.onClick()
		}
	}
	Column {
		// This field sets no keyboardActions. With ImeAction.Next the keyboard shows a Next key,
		// and the focusOrder block names the last-name field as the next focus target.
		InputField(
			firstName.value ?: "",
			firstName.hint ?: "",
			{ firstName.onValueChange(it) },
			Modifier
				.fillMaxWidth()
				.focusOrder(firstNameFocus) {
					// When focus moves on from the first name it goes to lastNameFocus, the last
					// name field's focusRequester.
					next = lastNameFocus
				},
			true,
			textColor = AppTheme.colors.inputText,
			focusRequester = firstNameFocus,
			keyboardOptions = KeyboardOptions(
				autoCorrect = false,
				keyboardType = KeyboardType.Text,
				imeAction = ImeAction.Next
			)
		)
		// Rebuilt whenever continueButton or focusOrder changes, so the isEnabled check always
		// reads the current model. For example, once the view model turns isEnabled to true, Done
		// submits with no other change.
		val onDone = remember<KeyboardActionScope.() -> Unit>(continueButton, focusOrder) {
			{
				if (continueButton.isEnabled) {
					focusOrder()
				}
			}
		}
		// A null value or hint becomes an empty string. This field's top padding uses
		// padding_default, while the button below uses padding_medium.
		InputField(
			lastName.value ?: "",
			lastName.hint ?: "",
			{ lastName.onValueChange(it) },
			Modifier
				.fillMaxWidth()
				.padding(top = dimensionResource(R.dimen.padding_default)),
			true,
			textColor = AppTheme.colors.inputText,
			focusRequester = lastNameFocus,
			keyboardOptions = KeyboardOptions(
				autoCorrect = false,
				keyboardType = KeyboardType.Text,
				imeAction = ImeAction.Done
			),
			keyboardActions = KeyboardActions(onDone = onDone)
		)
		// focusOrder replaces the model's onClick, so a tap hides the keyboard before running the
		// view model's action. Text and isEnabled come unchanged from continueButton.
		PrimaryButton(
			Modifier
				.fillMaxWidth()
				.padding(top = dimensionResource(R.dimen.padding_medium))
				.focusTarget()
				.focusRequester(continueFocus),
			continueButton.copy(onClick = focusOrder)
		)
	}
}

/**
 * Reads the title from the registrationNames_screen_title string resource in the theme's primary
 * text colour and title style.
 */
@Composable
internal fun NamesTitle() {
	Text(
		text = stringResource(id = R.string.registrationNames_screen_title),
		color = AppTheme.colors.textPrimary,
		style = AppTheme.typography.title
	)
}

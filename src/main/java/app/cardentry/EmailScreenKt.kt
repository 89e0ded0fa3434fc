/*
 * Builds the email step of onboarding as Compose UI. EmailScreen collects toolbar, field and
 * button models from the view model's LiveData and passes them to EmailScreenScaffold, which puts
 * EmailTitle and EmailForm into ToolbarWithContent. EmailForm draws one text field and a
 * full-width button. Typing goes to the field model's onValueChange, and both a button tap and the
 * keyboard's Done key go through one continue lambda. All state lives in the view model, so each
 * new emission recomposes the screen with fresh models.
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.m7ride.passengerapp.R

import onboarding2.OnboardingEmailViewModel

import ui.models.ToolbarModel
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel

import theme.AppTheme

import widgets.InputField
import app.ui.components.PrimaryButton

/**
 * Keeps no state of its own, and every value comes from its parameters, so the same three models
 * always give the same screen.
 */
@Composable
internal fun EmailScreenScaffold(
    toolbar: ToolbarModel,
    email: InputFieldModel,
    continueButton: PrimaryButtonModel,
) {
    ToolbarWithContent(
        toolbar,
        { EmailTitle() },
        {
            EmailForm(
                email = email,
                continueButton = continueButton
            )
        }
    )
}

@Composable
internal fun EmailScreen(viewModel: OnboardingEmailViewModel) {
    // observeAsState turns each LiveData into Compose state. The empty default models are shown
    // until the first value arrives, and each later emission triggers recomposition.
    val toolbar: ToolbarModel by viewModel.toolbarState.observeAsState(ToolbarModel())
    val email: InputFieldModel by viewModel.formState.observeAsState(InputFieldModel())
    // Until uiState emits, the button has empty text, is disabled and its click does nothing, so
    // nothing can be submitted before the view model's first value.
    val continueButton: PrimaryButtonModel by viewModel.uiState.observeAsState(
        PrimaryButtonModel("", isEnabled = false, onClick = {})
    )

    EmailScreenScaffold(
        toolbar = toolbar,
        email = email,
        continueButton = continueButton
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EmailForm(email: InputFieldModel, continueButton: PrimaryButtonModel) {
    // Both requesters are remembered so they survive recomposition. The email one goes to
    // InputField, and the button one is attached to the button's modifier chain.
    val emailFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before running the button's action.
    val onContinue = remember(keyboardController, continueButton) {
        {
            // If no software keyboard controller is present, the safe call skips hiding, but the
            // click still runs.
            keyboardController?.hide()
            continueButton.onClick()
        }
    }
    Column {
        // Keyed on continueButton and onContinue, so a new button model builds a fresh lambda
        // rather than keeping a stale isEnabled check. For example, when the model changes from
        // disabled to enabled, Done starts submitting. While the button is disabled, Done does
        // nothing.
        val onDone = remember<KeyboardActionScope.() -> Unit>(continueButton, onContinue) {
            {
                if (continueButton.isEnabled) {
                    onContinue()
                }
            }
        }
        // A null value or hint from the model is shown as an empty string. ImeAction.Done makes
        // the keyboard's action key call onDone.
        InputField(
            email.value ?: "",
            email.hint ?: "",
            { email.onValueChange(it) },
            Modifier.fillMaxWidth(),
            true,
            textColor = AppTheme.colors.inputText,
            focusRequester = emailFocusRequester,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = onDone)
        )
        // The model is copied with only onClick replaced, so a tap hides the keyboard first, while
        // text and isEnabled stay as the view model supplied them.
        PrimaryButton(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(buttonFocusRequester),
            continueButton.copy(onClick = onContinue)
        )
    }
}

/**
 * Draws the title from a string resource in the theme's primary text colour and title typography.
 */
@Composable
internal fun EmailTitle() {
    Text(
        text = stringResource(id = R.string.registrationEmail_screen_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

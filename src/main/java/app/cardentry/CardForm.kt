/*
 * Builds a Compose card-entry screen. CardScreen watches view-model LiveData to choose between the
 * form, an empty slot and a LazyListItems fallback. CardForm turns each field's LiveData into
 * state and passes the plain models to CardFormFields, which lays out the inputs and holds no
 * state of its own. Focus moves along a chain of FocusRequesters from the card number to the save
 * button, and the Done key on the postal code invokes the save button's onClick. Card-number and
 * expiry formatting is applied only when a brand use case is supplied.
 */
package app.cardentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.LiveData
import app.payments.addmethod.AddPaymentMethodViewModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components.InputField
import app.ui.components.LazyListItems
import app.ui.components.PickerField
import app.ui.components.PrimaryButton
import app.ui.components.StoreLayout
import cardinput.CardNumberVisualTransformation
import cardinput.ExpiryDateVisualTransformation
import com.m7ride.passengerapp.R
import cardbrand.GetCreditCardBrandUseCase
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel

@Composable
fun CardForm(
    cardNumberLiveData: LiveData<InputFieldModel?>,
    expirationLiveData: LiveData<InputFieldModel?>,
    cvcLiveData: LiveData<InputFieldModel?>,
    nameLiveData: LiveData<InputFieldModel?>,
    postalCodeLiveData: LiveData<InputFieldModel?>,
    countryLiveData: LiveData<InputFieldModel?>,
    submitButtonLiveData: LiveData<PrimaryButtonModel>,
    getCreditCardBrandUseCase: GetCreditCardBrandUseCase
) {
    // Each observeAsState starts from the LiveData's current value, which may be null before the
    // first emission, so every model passed on is nullable; an emission from any of the seven
    // sources recomposes the form.
    val cardNumber by cardNumberLiveData.observeAsState()
    val expirationDate by expirationLiveData.observeAsState()
    val cvc by cvcLiveData.observeAsState()
    val cardholderName by nameLiveData.observeAsState()
    val postalCode by postalCodeLiveData.observeAsState()
    val country by countryLiveData.observeAsState()
    // The source is typed non-null, but the observed state can still be null before the first
    // emission; CardFormFields then omits the button.
    val saveButton by submitButtonLiveData.observeAsState()
    CardFormFields(
        cardNumber,
        expirationDate,
        cvc,
        cardholderName,
        postalCode,
        country,
        saveButton,
        getCreditCardBrandUseCase
    )
}

/**
 * Stateless layout driven only by its arguments; leaving getCreditCardBrandUseCase at its null
 * default turns off card-number and expiry formatting.
 */
@Composable
fun CardFormFields(
    cardNumber: InputFieldModel?,
    expiryDate: InputFieldModel?,
    cvc: InputFieldModel?,
    cardholderName: InputFieldModel?,
    postalCode: InputFieldModel?,
    country: InputFieldModel?,
    saveButton: PrimaryButtonModel?,
    getCreditCardBrandUseCase: GetCreditCardBrandUseCase? = null
) {
    // Each field hands focus to the next one in this chain, ending at the save button.
    val cardNumberFocus = remember { FocusRequester() }
    // remember keeps each requester stable across recompositions, so the nextFocusRequester links
    // keep pointing at the same instances the fields attached; the chain runs card number, expiry,
    // CVC, name, country, postal code, save button.
    val expiryDateFocus = remember { FocusRequester() }
    val cvcFocus = remember { FocusRequester() }
    val cardholderNameFocus = remember { FocusRequester() }
    val countryFocus = remember { FocusRequester() }
    val postalCodeFocus = remember { FocusRequester() }
    val saveButtonFocus = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .padding(
                start = Dimens.screenPadding,
                top = dimensionResource(R.dimen.padding_xsmall),
                end = Dimens.screenPadding,
                bottom = Dimens.screenPadding
            )
            .verticalScroll(rememberScrollState()),
        content = {
            Spacer(Modifier.requiredHeight(dimensionResource(R.dimen.padding_xsmall)))

            InputField(
                modifier = Modifier.fillMaxWidth(),
                field = cardNumber,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                focusRequester = cardNumberFocus,
                nextFocusRequester = expiryDateFocus,
                visualTransformation = if (getCreditCardBrandUseCase != null) {
                    // A VisualTransformation changes only what is displayed, so the model keeps
                    // the raw digits while the brand use case drives the grouping on screen.
                    CardNumberVisualTransformation(getCreditCardBrandUseCase)
                } else {
                    // Without a use case the number is shown exactly as typed.
                    VisualTransformation.None
                }
            )

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both fields in the row take weight 1f, so they split the width equally; the end
                // and start paddings together leave a gap of two padding_xsmall between them.
                InputField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.padding_xsmall)),
                    field = expiryDate,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = expiryDateFocus,
                    nextFocusRequester = cvcFocus,
                    visualTransformation = if (getCreditCardBrandUseCase != null) {
                        // This formatting is gated on the same use-case null check even though the
                        // transformation does not take the use case, so passing none leaves both
                        // fields unformatted.
                        ExpiryDateVisualTransformation()
                    } else {
                        VisualTransformation.None
                    }
                )
                // CVC is given no transformation here and hands focus to the cardholder name,
                // crossing from the row back to full-width fields.
                InputField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = dimensionResource(R.dimen.padding_xsmall)),
                    field = cvc,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = cvcFocus,
                    nextFocusRequester = cardholderNameFocus
                )
            }

            InputField(
                modifier = Modifier.fillMaxWidth(),
                field = cardholderName,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                focusRequester = cardholderNameFocus,
                nextFocusRequester = countryFocus
            )

            PickerField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Picker focus changes are forwarded to the country model's callback; the
                        // safe calls make a null model or a null callback a no-op.
                        country?.onFocusChange?.invoke(it.isFocused)
                    },
                field = country,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                focusRequester = countryFocus,
                nextFocusRequester = postalCodeFocus
            )

            val submitOnDone: KeyboardActionScope.() -> Unit = remember(saveButton) {
                {
                    // Keyed on saveButton, so a new model rebuilds the lambda and Done invokes the
                    // current onClick; with a null model or null onClick, Done does nothing.
                    saveButton?.onClick?.invoke()
                }
            }
            InputField(
                modifier = Modifier.fillMaxWidth(),
                field = postalCode,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = submitOnDone),
                focusRequester = postalCodeFocus,
                nextFocusRequester = saveButtonFocus
            )

            if (saveButton != null) {
                // Composed only for a non-null model; attaching saveButtonFocus here is what lets
                // the postal code field pass focus to the button at the end of the chain.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusTarget()
                        .focusRequester(saveButtonFocus),
                    model = saveButton
                )
            }

            Spacer(Modifier.requiredHeight(dimensionResource(R.dimen.padding_default)))

            Text(
                text = stringResource(
                    id = R.string.add_card_mandate_text
                ),
                style = PassengerTheme.typography.styles.caption,
                color = PassengerTheme.passengerColors.staticTextColor
            )
        }
    )
}

/**
 * Chooses what to show from three view-model flags: the toolbar when one is present, and below it
 * the form, nothing, or the list fallback.
 */
@Composable
fun CardScreen(
    viewModel: AddPaymentMethodViewModel,
    getCreditCardBrandUseCase: GetCreditCardBrandUseCase
) {
    // Holds the state of isSelected, not a card number; it is kept as a State and read only in the
    // when below.
    val cardNumberLive = viewModel.isSelected.observeAsState()
    // Only an exact true shows the form, because the comparison below is against true; false and
    // null both fall through.
    val cardFormReady by viewModel.isEnabled.observeAsState()
    val toolbar by viewModel.toolbar.observeAsState()
    PassengerTheme {
        Column {
            Spacer(Modifier.requiredHeight(dimensionResource(R.dimen.padding_default)))
            // No toolbar is drawn until the view model emits one.
            toolbar?.let {
                StoreLayout(
                    updatedToolbar = it
                )
            }
            when {
                // Branch order matters: isEnabled true wins even if isSelected is also true. For
                // example, isEnabled null with isSelected true reaches the empty branch, and both
                // null lands in the fallback.
                cardFormReady == true -> {
                    CardForm(
                        cardNumberLiveData = viewModel.cardNumberField,
                        expirationLiveData = viewModel.expiryDateField,
                        cvcLiveData = viewModel.cvcField,
                        nameLiveData = viewModel.cardholderNameField,
                        postalCodeLiveData = viewModel.postalCodeField,
                        countryLiveData = viewModel.countryField,
                        submitButtonLiveData = viewModel.saveButton,
                        getCreditCardBrandUseCase = getCreditCardBrandUseCase
                    )
                }

                // Renders nothing in this slot while isSelected is true and the form is not
                // enabled.
                cardNumberLive.value == true -> {
                }

                else -> {
                    // Covers every remaining combination, including both flags still null before
                    // their first emission.
                    LazyListItems(Modifier)
                }
            }
        }
    }
}

/*
 * Backs an add-card screen: onEnter posts the toolbar, the six input field models, the save button
 * and the default country, all as LiveData the UI observes. Raw strings typed into the fields feed
 * buildPaymentMethod, which assembles a NewPaymentMethod. validateCardDetails runs the validator
 * on that object and posts error text back into each field model. After a redirect,
 * awaitPaymentMethodSaved polls the repository until the new id appears or the shared attempts
 * budget runs out. The country text in countryField, matched against countryLocales by
 * findMatchingLocale, drives the postal-code label, the postal-code error wording and the address
 * country.
 */
package app.payments.addmethod

import android.app.Application
import android.content.Intent
import analytics.events.AddPaymentMethodViewedEvent
import app.net.removeRegexMatches
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.ui.cell.IconModel
import analytics.AnalyticsTracker
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress
import com.m7ride.passengerapp.R
import newpayment.NewPaymentMethod
import payment.PaymentRepository
import countries.CountriesRepository
import cardbrand.GetCreditCardBrandUseCase
import locale.LocaleConverter
import country.CountryDetails
import app.result.DataResult
import app.validation6.FieldValidator
import app.validation6.ValidationErrorType
import app.validation6.ValidationResult
import billing.BillingRepository
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel
import cards.CardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

abstract class AddPaymentMethodViewModel(

    application: Application,

    val paymentMethodsRepository: PaymentRepository,
    val cardRepository: CardRepository,
    val billingRepository: BillingRepository,
    val creditCardBrandUseCase: GetCreditCardBrandUseCase,
    val countriesRepository: CountriesRepository,
    val cardValidator: FieldValidator,
    val postalCodeValidator: LocaleConverter,
    val analyticsTracker: AnalyticsTracker,
    val onDismiss: () -> Unit,
    val onFinish: () -> Unit

) : TabsViewModel(application) {

    /**
     * Read by verifyAddedPaymentMethod to match a token to an id; the fragment's onDestroy clears
     * it.
     */
    var paymentMethod: NewPaymentMethod? = null

    /**
     * Polling counter shared by every awaitPaymentMethodSaved call; it only returns to zero in
     * onEnter or the fragment's onDestroy, so leftover attempts carry over between calls.
     */
    var attempts = 0

    /**
     * Filled on an IO coroutine while findMatchingLocale may iterate it from other threads; the
     * copy-on-write list lets each iteration walk a stable snapshot.
     */
    val countryLocales: MutableList<Locale> = CopyOnWriteArrayList()

    var selectedCountry: String? = null

    /**
     * The raw text strings below are what buildPaymentMethod reads; the LiveData models that
     * follow only carry display state and error text.
     */
    var cardholderName: String = ""

    var cardNumber: String = ""

    var expiryDate: String = ""

    var cvc: String = ""

    var postalCode: String = ""

    var countryName: String = ""

    /**
     * Declared var so the fragment's onDestroy can swap in fresh, empty instances.
     */
    var cardholderNameField = MutableLiveData<InputFieldModel>()
    var cardNumberField = MutableLiveData<InputFieldModel>()
    var expiryDateField = MutableLiveData<InputFieldModel>()
    var cvcField = MutableLiveData<InputFieldModel>()
    var countryField = MutableLiveData<InputFieldModel>()
    var postalCodeField = MutableLiveData<InputFieldModel>()

    val saveButton = MutableLiveData<PrimaryButtonModel>()

    val toolbar = MutableLiveData<ToolbarModel>()

    override fun onExit() {
        onFinish.invoke()
    }

    override fun onEnter() {

        // Gives each visit a fresh polling budget.
        attempts = 0

        toolbar.postValue(
            ToolbarModel(
                getString(R.string.add_card_screen_title),
                getString(R.string.add_card_screen_subtitle),
                IconModel(R.drawable.ic_arrow_left, onClick = { onDismiss() })
            )
        )

        cardNumberField.postValue(
            InputFieldModel(
                getString(R.string.payment_method_add_card_number_placeholder),
                "",
                getString(R.string.payment_method_add_card_number_placeholder),
                secure = true,
                onValueChange = CreditCardNumberChangeFunction(this),
            )
        )

        expiryDateField.postValue(
            InputFieldModel(
                getString(R.string.payment_method_add_card_expiration_date_placeholder),
                "",
                getString(R.string.payment_method_add_card_expiration_date_placeholder),
                secure = false,
                onValueChange = ExpirationChangeFunction(this),
            )
        )

        cvcField.postValue(
            InputFieldModel(
                getString(R.string.payment_method_add_card_cvc_placeholder),
                "",
                getString(R.string.payment_method_add_card_cvc_placeholder),
                secure = false,
                onValueChange = CvcChangeFunction(this),
            )
        )

        cardholderNameField.postValue(
            InputFieldModel(
                getString(R.string.payment_method_add_card_name_placeholder),
                "",
                getString(R.string.payment_method_add_card_name_placeholder),
                secure = false,
                onValueChange = NameChangeFunction(this),
            )
        )

        postalCodeField.postValue(
            InputFieldModel(
                getPostalCodeLabel(),
                "",
                getPostalCodeLabel(),
                secure = false,
                onValueChange = PostalCodeChangeFunction(this),
            )
        )

        // Losing focus is the point where the typed country is final enough to re-derive the
        // postal-code title, e.g. typing "Canada" and leaving the field switches the label to the
        // postal-code wording.
        countryField.postValue(
            InputFieldModel(
                getString(R.string.payment_method_add_card_country_placeholder),
                "",
                getString(R.string.payment_method_add_card_country_placeholder),
                secure = false,
                onValueChange = CountryChangeFunction(this),
                onFocusChange = {

                    if (!it) {

                        postalCodeField.value?.let {

                            postalCodeField.postValue(

                                it.copy(title = getPostalCodeLabel())

                            )

                        }


                    }

                },
            )
        )

        saveButton.postValue(
            PrimaryButtonModel(
                getString(R.string.payments_screen_button_save),
                onClick = SaveCardClickFunction(this)
            )
        )

        // Loads the selectable countries; the first one becomes the default selection
        viewModelScope.launch(Dispatchers.IO) {

            // On Failure nothing is changed, so countryLocales and selectedCountry keep whatever
            // they held before.
            when (val response = countriesRepository.getCountries()) {
                is DataResult.Success -> {

                    countryLocales.clear()

                    countryLocales.addAll(

                        response.data

                    )

                    // Display names depend on the device's default locale, and findMatchingLocale
                    // compares against that same form.
                    selectedCountry = countryLocales.firstOrNull()?.displayCountry

                }
                is DataResult.Failure -> {

                }
            }

        }.invokeOnCompletion {

            // Runs after success, failure or cancellation alike, posting an empty string when no
            // country was chosen; it only writes if the field already holds a model.
            countryField.value?.let {

                countryField.postValue(it.copy(value = selectedCountry.orEmpty()))

            }

        }

        selectTab(0)

    }

    override fun refresh() {

        // The fragment calls this from onResume, so the viewed event is sent on every resume, not
        // once per screen.
        trackAsync(analyticsTracker, AddPaymentMethodViewedEvent)
    }

    fun buildPaymentMethod(): NewPaymentMethod {

        // Expects exactly four digits, MMYY: "0427" gives month 4 and year 27 + 2000 = 2027; any
        // other length, such as "04/27", leaves both null.
        val expiryMonth = if (expiryDate.length == 4)
            expiryDate.substring(0, 2).toIntOrNull()
        else
            null

        val expiryYear = if (expiryDate.length == 4)
            expiryDate.substring(2, 4).toIntOrNull()?.plus(2000)
        else
            null

        val brand = creditCardBrandUseCase(cardNumber.removeRegexMatches())

        // Brands without a matching payment type fall through to UNKNOWN.
        val type = when (brand) {
            DomainCreditCardBrand.VISA -> DomainPaymentMethodType.VISA
            DomainCreditCardBrand.MASTERCARD -> DomainPaymentMethodType.MASTERCARD
            DomainCreditCardBrand.AMEX -> DomainPaymentMethodType.AMEX
            DomainCreditCardBrand.DINERS -> DomainPaymentMethodType.DINERS
            DomainCreditCardBrand.DISCOVER -> DomainPaymentMethodType.DISCOVER
            DomainCreditCardBrand.JCB -> DomainPaymentMethodType.JCB
            else -> DomainPaymentMethodType.UNKNOWN
        }

        return NewPaymentMethod(

            null,
            null,
            cardNumber.removeRegexMatches(),
            expiryMonth,
            expiryYear,
            cvc,
            type,
            cardholderName,
            DomainAddress(

                null,
                null,
                findMatchingLocale()?.country,
                null,
                null,
                null,
                null,
                postalCode,
                null

            )

        )

    }

    fun findMatchingLocale(): Locale? {

        return countryLocales.find {

            // Case-insensitive, so "canada" matches "Canada"; an empty field or an unknown name
            // yields null.
            it.displayCountry.equals(countryField.value?.value, true)

        }

    }

    suspend fun validateCardDetails(paymentMethod: NewPaymentMethod): Boolean {

        val nameError = when (cardValidator.validatePostalCode(paymentMethod)) {
            is ValidationResult.Valid -> null
            is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_name)
        }

        val cardNumberError = when (cardValidator.validateCountry(paymentMethod)) {
            is ValidationResult.Valid -> null
            is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_card_number)
        }

        val expiryDateError = when (cardValidator.validateDate(paymentMethod)) {
            is ValidationResult.Valid -> null
            is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_expiry_date)
        }

        val cvcError = when (cardValidator.validateLength(paymentMethod)) {
            is ValidationResult.Valid -> null
            is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_cvc)
        }

        val country = findMatchingLocale()

        // Without a matching locale the validator gets a default CountryDetails instead of
        // converted country data.
        val (postalCodeError, countryError) = when (val result = cardValidator.validate(paymentMethod, country?.let { postalCodeValidator.convert(it) } ?: CountryDetails())) {
            is ValidationResult.Valid -> listOf(null, null)
            is ValidationResult.Error -> {

                // The list is destructured into the postal and country errors, so it must keep
                // exactly this order; both can be set at once when the error list holds both
                // types.
                listOf(
                    if (result.errors?.contains(ValidationErrorType.POSTAL_CODE_VALIDATION_ERROR) == true)
                        findMatchingLocale()?.let {

                            // Same country split as getPostalCodeLabel, so the error wording
                            // matches the label the user sees.
                            if (it.country == Locale.CANADA.country)
                                getString(R.string.payment_method_add_card_address_zip_postal_invalid)
                            else if (it.country == Locale.UK.country)
                                getString(R.string.payment_method_add_card_address_postcode_invalid)
                            else if (it.country == Locale.US.country)
                                getString(R.string.payment_method_add_card_address_zip_invalid)
                            else
                                getString(R.string.payment_method_add_card_address_zip_postal_invalid)

                        } ?: getString(R.string.payment_method_add_card_address_zip_postal_invalid)
                    else
                        null,
                    if (result.errors?.contains(ValidationErrorType.COUNTRY_VALIDATION_ERROR) == true)
                        getString(R.string.payment_method_add_card_invalid_country)
                    else
                        null
                )

            }
        }

        // A null error is posted too, which clears any message left from an earlier attempt.
        cardNumberField.postValue(cardNumberField.value?.copy(errorText = cardNumberError))
        expiryDateField.postValue(expiryDateField.value?.copy(errorText = expiryDateError))
        cvcField.postValue(cvcField.value?.copy(errorText = cvcError))
        cardholderNameField.postValue(cardholderNameField.value?.copy(errorText = nameError))
        postalCodeField.postValue(postalCodeField.value?.copy(errorText = postalCodeError))
        countryField.postValue(countryField.value?.copy(errorText = countryError))

        // The method posts every field's state first and only then reports whether all six checks
        // passed.
        return nameError == null &&
            cardNumberError == null &&
            expiryDateError == null &&
            cvcError == null &&
            postalCodeError == null &&
            countryError == null

    }

    /**
     * Each fetch that fails or lacks the id costs one attempt. From zero, miss, miss leaves
     * attempts at 2 and the next call returns. Success and exhaustion both return Unit, so the
     * caller cannot tell them apart.
     */
    suspend fun awaitPaymentMethodSaved(id: String) {

        // Checked before every fetch, including the recursive ones, which bounds the recursion
        // depth to TOTAL_ATTEMPTS.
        if (attempts >= TOTAL_ATTEMPTS) return

        when (val result: DataResult<List<DomainPaymentMethod>> =
            paymentMethodsRepository.getPaymentMethods()) {
            is DataResult.Failure -> {

                attempts++

                awaitPaymentMethodSaved(id)

            }
            is DataResult.Success -> {

                if (result.data.any { it.id == id }) return else {

                    attempts++

                    awaitPaymentMethodSaved(id)

                }

            }
        }

    }

    suspend fun onRedirectionResult(requestCode: Int, data: Intent?) {
        RedirectSuspendLambda(this, requestCode, data).invokeSuspend()
    }

    /**
     * Waits until the card set up with this token is among the saved payment methods.
     */
    suspend fun verifyAddedPaymentMethod(token: String?) {
        // Returns at once when nothing is stored, the token differs, or the stored method has no
        // id.
        awaitPaymentMethodSaved(paymentMethod?.takeIf { it.token == token }?.id ?: return)
    }

    fun getPostalCodeLabel(): String {

        // Locale country codes choose the wording: CA gives the postal-code label, GB the postcode
        // label, US the zip-code label, and any other or no match the combined zip/postal label.
        return findMatchingLocale()?.let {

            if (it.country == Locale.CANADA.country)
                getString(R.string.payment_method_add_card_address_label_postal_code)
            else if (it.country == Locale.UK.country)
                getString(R.string.payment_method_add_card_address_label_postcode)
            else if (it.country == Locale.US.country)
                getString(R.string.payment_method_add_card_address_label_zip_code)
            else
                getString(R.string.payment_method_add_card_address_label_zip_postal_code)

        } ?: getString(R.string.payment_method_add_card_address_label_zip_postal_code)

    }

    companion object {

        /**
         * Upper bound for repository fetches while waiting for a saved method; see
         * awaitPaymentMethodSaved.
         */
        private const val TOTAL_ATTEMPTS = 2

    }

}

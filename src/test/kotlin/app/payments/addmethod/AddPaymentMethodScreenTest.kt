/*
 * Drives the Compose card form inside a bare ComponentActivity under Robolectric. Its view model
 * comes from the app's AppComponent, which finds a BackendServer through the api.base.url system
 * property. Each test signs in through DataRepository, opens the form and waits until it has
 * loaded. It then fills fields by their position among the editable nodes and checks both the view
 * model's state and what the server reports. Every wait goes through waitFor, which drains the
 * main looper between polls.
 */
package app.payments.addmethod

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.cardentry.CardScreen
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R
import creditcard.GetCreditCardBrandUseCaseImpl
import data.DataRepository
import data.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-card screen (its Compose card form as BaseAddPaymentMethodFragment shows it, its view
 * model from the app component) against the backend stand-in: a card with a wrong number is not
 * sent, and a country is picked from the suggestions for its first letters (a card set up, confirmed
 * and listed is PaymentMethodsActivityTest's).
 */
@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server starts and publishes its URL in a field initialiser, so the property is already
     * set when the lazy view model below is first built.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private var closed = 0
    /**
     * Lazy, so the component builds it only after signIn has stored the session; both of its
     * callbacks count into closed.
     */
    private val card by lazy { (app.generatedComponent() as AppComponent).addPaymentMethodViewModel({ closed++ }, { closed++ }) }

    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun wrongCardNumberIsShownAndNotSent() {
        typeCard("4242424242424241")
        // The label is matched ignoring case and scrolled to first, so the click lands even when
        // the form is taller than the screen.
        compose.onNodeWithText(app.getString(R.string.payments_screen_button_save), ignoreCase = true).performScrollTo().performClick()
        waitFor { card.cardNumberField.value?.errorText != null }

        compose.onNodeWithText(app.getString(R.string.payment_method_add_card_invalid_card_number)).assertExists()
        // An empty list from the server's payment methods means the rejected card was never
        // stored.
        assertEquals(emptyList<Any>(), methods())
    }

    @Test
    fun countryIsSuggestedFromItsFirstLettersAndPicked() {
        openForm()
        // Index 4 is the country field, in the order typeCard fills the fields; the suggestions
        // are looked up from the partial text nether.
        compose.onAllNodes(hasSetTextAction())[4].performTextReplacement("nether")
        waitFor { card.countryField.value?.suggestions.orEmpty().isNotEmpty() }

        compose.onNodeWithText("Netherlands").performClick()
        waitFor { card.countryField.value?.value == "Netherlands" }
        assertEquals("Netherlands", card.selectedCountry)
    }

    private fun openForm() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CardScreen(viewModel = card, getCreditCardBrandUseCase = GetCreditCardBrandUseCaseImpl())
        }
        card.onEnter()
        // The form counts as ready once the country list has loaded, the save button has a state
        // and the form is enabled.
        waitFor { card.countryLocales.isNotEmpty() && card.saveButton.value != null && card.isEnabled.value == true }
    }

    private fun typeCard(number: String) {
        openForm()
        // The form's fields in order: number, expiry, CVC, name, country, postal code.
        listOf(number, "1239", "123", "Ada Lovelace", "Netherlands", "1017 CT").forEachIndexed { i, text ->
            compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(text)
        }
        // Waits until the last field typed, the postal code, has reached the view model.
        waitFor { card.postalCodeField.value?.value == "1017 CT" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun methods(): List<Map<String, Any?>> = com.google.gson.Gson().fromJson(
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/payment/methods").header("Authorization", "Bearer token-ada").build()
        ).execute().use { it.body!!.string() }, List::class.java
    ) as List<Map<String, Any?>>

    /**
     * Runs up to 100 rounds of queued main-looper work, each followed by a check and a 50 ms
     * sleep, about five seconds in all. If the condition never holds it returns quietly and the
     * assertions that follow report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}

package app.payments.addmethod

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-card screen's state, built by the app component, against the backend stand-in: a card
 * typed in and saved is set up, confirmed and listed; a card with a wrong number is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private var closed = 0
    private val card by lazy { (app.generatedComponent() as AppComponent).addPaymentMethodViewModel({ closed++ }, { closed++ }) }

    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun savedCardIsListedOnTheBackendOnceConfirmed() {
        typeCard("4242424242424242")
        card.saveButton.value!!.onClick()
        waitFor { methods().isNotEmpty() && card.paymentMethod?.token != null }
        assertEquals("PENDING", methods().single()["status"])

        // What the screen does when the card processor's confirmation comes back.
        runBlocking { card.onRedirectionResult(0, null) }
        assertEquals("ACTIVE", methods().single()["status"])
        assertEquals(card.paymentMethod?.id, methods().single()["id"])
        assertEquals(1, closed)
    }

    @Test
    fun wrongCardNumberIsShownAndNotSent() {
        typeCard("4242424242424241")
        card.saveButton.value!!.onClick()
        waitFor { card.cardNumberField.value?.errorText != null }

        assertNotNull(card.cardNumberField.value?.errorText)
        assertEquals(emptyList<Any>(), methods())
    }

    private fun typeCard(number: String) {
        card.onEnter()
        waitFor { card.countryLocales.isNotEmpty() && card.saveButton.value != null }
        card.countryField.value!!.onValueChange("Netherlands")
        card.cardNumberField.value!!.onValueChange(number)
        card.expiryDateField.value!!.onValueChange("1239")
        card.cvcField.value!!.onValueChange("123")
        card.cardholderNameField.value!!.onValueChange("Ada Lovelace")
        card.postalCodeField.value!!.onValueChange("1017 CT")
        waitFor { card.postalCodeField.value?.value == "1017 CT" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun methods(): List<Map<String, Any?>> = com.google.gson.Gson().fromJson(
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/payment/methods").header("Authorization", "Bearer token-ada").build()
        ).execute().use { it.body!!.string() }, List::class.java
    ) as List<Map<String, Any?>>

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}

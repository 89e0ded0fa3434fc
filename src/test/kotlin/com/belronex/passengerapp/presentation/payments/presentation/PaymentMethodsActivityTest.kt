package com.belronex.passengerapp.presentation.payments.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Rule
import org.junit.Test
import testing.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The payment methods as the menu opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsTheStoredCardAndOpensTheCardForm() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        // A card set up and confirmed, as the add-card screen leaves it.
        val id = com.google.gson.Gson().fromJson(post("v1/payment/methods"), Map::class.java)["paymentMethodId"]
        post("v1/payment/methods/$id")

        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()

        waitFor { compose.onAllNodesWithText(app.getString(R.string.payment_method_card)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(app.getString(R.string.payments_screen_button_addCreditCard)).performClick()
        waitFor { compose.onAllNodesWithText(app.getString(R.string.payments_screen_button_save), ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        // The list's back arrow (its first clickable node) closes the screen.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        waitFor { activity.isFinishing }
    }

    private fun post(path: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN").post("".toRequestBody()).build()
    ).execute().use { it.body!!.string() }

    private companion object {
        const val TOKEN = "token-payments"
    }
}

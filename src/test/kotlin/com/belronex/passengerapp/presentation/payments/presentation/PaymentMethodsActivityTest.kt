/*
 * Exercises the payment methods screen against a local BackendServer, with a Compose rule attached
 * to whatever activity Robolectric builds. The first test adds a card through the form and checks
 * that the server holds it as PENDING while the card setup activity is open for a result. It then
 * feeds back the setup's confirmation and waits for ACTIVE, for the form fragment to close and for
 * one card row to show. The second test creates and confirms a card straight through the API,
 * long-presses its row and checks the deletion dialog's texts. It then confirms and waits until
 * both the server list and the screen are empty. methods and post call the server with the test's
 * fixed token.
 */
package com.belronex.passengerapp.presentation.payments.presentation

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import cardsetup.CardSetup
import cardsetup.CardSetupActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testing.saveCard
import testing.texts
import testing.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.waitForValue

/** The payment methods as the menu opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsActivityTest {

    /**
     * An empty compose rule does not launch an activity itself; it finds the Compose content of
     * the activity each test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server URL is set as a system property before the activity is built, and the server is
     * stopped after every test.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aCardAddedThroughTheFormIsConfirmedAndListed() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        val activity = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()

        // Labels are read from resources so the matches follow the current string values.
        val addCard = app.getString(R.string.payments_screen_button_addCreditCard)
        // The list, with its add button, shows once the payment methods are loaded.
        waitFor { compose.onAllNodesWithText(addCard).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(addCard).performClick()
        // singleOrNull keeps the wait going while no form fragment, or more than one, is attached.
        val form = waitForValue { activity.supportFragmentManager.fragments.filterIsInstance<ManagePaymentMethodsFlowAddPaymentMethodFragment>().singleOrNull() }
        compose.saveCard(form.viewModel)

        // The card processor's confirmation opens for the backend's setup, and comes back confirmed.
        val confirmation = waitForValue { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(CardSetupActivity::class.java.name, confirmation.intent.component?.className)
        // Before the result comes back, the server already lists exactly one method, still
        // PENDING; single() fails if there are none or several.
        assertEquals("PENDING", methods().single()["status"])
        // Delivers RESULT_OK, with data built by CardSetup.confirmation from the launching intent,
        // to the activity's result handling.
        shadowOf(activity).receiveResult(confirmation.intent, Activity.RESULT_OK, CardSetup.confirmation(confirmation.intent))

        // Both conditions must hold together: the server has switched the card to ACTIVE, and the
        // form fragment has been removed, leaving no fragments.
        waitFor { methods().singleOrNull()?.get("status") == "ACTIVE" && activity.supportFragmentManager.fragments.isEmpty() }
        waitFor { compose.onAllNodesWithText(app.getString(R.string.payment_method_card)).fetchSemanticsNodes().size == 1 }
        // The list's back arrow (its first clickable node) closes the screen.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        // The activity finishing shows that the click on the first clickable node reached it.
        waitFor { activity.isFinishing }
    }

    @Test
    fun deletingACardAsksFirstAndDeletesItOnTheBackend() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        // A card set up and confirmed, as the add-card screen leaves it.
        val id = com.google.gson.Gson().fromJson(post("v1/payment/methods"), Map::class.java)["paymentMethodId"]
        // The first POST returns the new method's paymentMethodId; this empty POST to that id's
        // path is the confirming step, so the screen opens with one card already listed.
        post("v1/payment/methods/$id")
        Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup()
        val card = app.getString(R.string.payment_method_card)
        // Exactly one card row must show before the long-press, or onNodeWithText would fail on
        // several matches.
        waitFor { compose.onAllNodesWithText(card).fetchSemanticsNodes().size == 1 }

        // A long press, not a click, is what opens the deletion dialog.
        compose.onNodeWithText(card).performTouchInput { longClick() }
        // takeIf(Dialog::isShowing) skips a dialog that exists but is not yet shown; the cast
        // fails the test if it is not an AppCompat AlertDialog.
        val dialog = waitForValue { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) } as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf(
            app.getString(R.string.payments_dialog_title_deletion), app.getString(R.string.payments_dialog_text_deletion),
            app.getString(R.string.payments_dialog_button_deletionYes), app.getString(R.string.payments_dialog_button_deletionNo))))
        // Presses the positive button; the wait below requires the card to be gone from both the
        // server and the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { methods().isEmpty() && compose.onAllNodesWithText(card).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Gson parses the JSON array into a List of maps, so the cast is unchecked; callers then read
     * fields such as status by key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun methods(): List<Map<String, Any?>> = com.google.gson.Gson().fromJson(
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "v1/payment/methods").header("Authorization", "Bearer $TOKEN").build())
            .execute().use { it.body!!.string() }, List::class.java
    ) as List<Map<String, Any?>>

    /**
     * OkHttp's post needs a body, so an empty one is sent; use closes the response after its text
     * is read.
     */
    private fun post(path: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN").post("".toRequestBody()).build()
    ).execute().use { it.body!!.string() }

    private companion object {
        const val TOKEN = "token-payments"
    }
}

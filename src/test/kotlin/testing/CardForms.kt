package testing

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.payments.addmethod.AddPaymentMethodViewModel
import com.m7ride.passengerapp.R

/** Types a valid card into the open add-card screen ([form] is its view model) and saves it. */
fun ComposeTestRule.saveCard(form: AddPaymentMethodViewModel) {
    waitFor { form.countryLocales.isNotEmpty() && form.saveButton.value != null }
    // The form's fields in order: number, expiry, CVC, name, country, postal code.
    listOf("4242424242424242", "1239", "123", "Ada Lovelace", "Netherlands", "1017 CT").forEachIndexed { i, text ->
        onAllNodes(hasSetTextAction())[i].performTextReplacement(text)
    }
    waitFor { form.postalCodeField.value?.value == "1017 CT" }
    val save = ApplicationProvider.getApplicationContext<Context>().getString(R.string.payments_screen_button_save)
    onNodeWithText(save, ignoreCase = true).performScrollTo().performClick()
}

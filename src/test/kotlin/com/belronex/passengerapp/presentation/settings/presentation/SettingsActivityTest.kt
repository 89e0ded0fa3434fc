/*
 * Follows the side menu's favourites entry into the settings list against a local BackendServer.
 * The test posts a home favourite and a custom favourite, gets the menu view model from the app's
 * generated component, enters it and clicks the item titled with the favourites string. The
 * recorded intent is then used to build the settings activity, which must show both favourites'
 * texts. Clicking the third row must start the favourites manage flow with a favourite extra.
 */
package com.belronex.passengerapp.presentation.settings.presentation

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.waitFor
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings as the side menu's favourites entry opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMenusFavouritesOpenTheSettingsListWhereAFavouriteOpensItsFlow() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        // Favourites are created on the server before the menu and the settings load them; the
        // custom one carries its own name, the home one does not.
        post("v1/favorites", """{"type":"HOME","address":{"name":"Home","description":"Prinsengracht 1","latitude":52.37,"longitude":4.88}}""")
        post("v1/favorites", """{"type":"CUSTOM","name":"Gym","address":{"name":"Gym","description":"Damrak 5","latitude":52.38,"longitude":4.89}}""")
        // The cast to AppComponent reaches menuViewModel directly, without an activity hosting the
        // menu.
        val menu = (app.generatedComponent() as AppComponent).menuViewModel()
        // onEnter starts loading the items, which are then awaited until the list is non-empty.
        menu.onEnter()
        waitFor { menu.menuItemsLiveData.value?.isNotEmpty() == true }

        menu.menuItemsLiveData.value!!.first { it.title == app.getString(R.string.menu_screen_button_favourites) }.onClick()
        // The menu's click is read back from the application's shadow as the next started intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component?.className)

        // Building settings from that intent starts it exactly as the menu asked.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        waitFor { texts(settings.window.decorView).containsAll(listOf("Prinsengracht 1", "Gym", "Damrak 5")) }

        // Home, work's placeholder, then the custom favourite: it opens in the manage flow.
        val rows = settings.findViewById<RecyclerView>(R.id.fragment_user_settings_recycler_view)
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the !! turns that into a test failure.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val manage = shadowOf(app).nextStartedActivity
        assertEquals(ManageFavouritesFlowActivity::class.java.name, manage.component?.className)
        // Only the presence of the favourite extra is checked, not its contents.
        assertEquals(true, manage.hasExtra("favourite"))
    }

    /**
     * Each favourite is sent as a JSON POST with the test's token; close discards the response.
     */
    private fun post(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    private companion object {
        const val TOKEN = "token-settings"
    }
}

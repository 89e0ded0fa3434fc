/*
 * Drives ManageFavouritesFlowActivity and AddFavouriteFlowActivity under Robolectric against a
 * BackendServer. Beside the screens, it uses a FavouritesNetworkDataSource built from
 * NetworkModuleFactory for the same server and the token "token-ada", to seed favourites before a
 * screen opens and to check what the screens saved. Each test saves a session with that same
 * token, so the screens and the data source work on one user's favourites. Screens that a click
 * starts are built by hand from shadowOf(app).nextStartedActivity, and NamedPlacesGeocoder answers
 * the address searches. waitFor idles the main looper between checks, and rowTexts reads the list
 * rows that are laid out.
 */
package favourites

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.config.NetworkModuleFactory
import app.di2.AppComponent
import app.net.NetworkClient
import app.result.DataResult
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.SearchItemView
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.m7ride.passengerapp.R
import data.DataRepository
import data.Session
import favourites.network.FavouritesNetworkDataSource
import favourites.network.FavouritesService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import testing.texts
import java.util.Locale

/**
 * The favourites flow the menu opens, through the real activities, against the backend stand-in:
 * the list shows the backend's favourites, its add row opens the add flow, a tapped favourite opens
 * its edit screen, where deleting it reaches the backend. The add flow searches the (shadowed) platform
 * geocoder, and the picked and named address is saved on the backend. From the side menu, a
 * favourite's address is changed through the same search and saved. A session the backend ended
 * leads to the login.
 */
@RunWith(RobolectricTestRunner::class)
class ManageFavouritesFlowTest {

    /**
     * Sets the API base URL property for this instance's server before any activity is built.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val network = NetworkModuleFactory()
    /**
     * Talks to the same server as the screens, with the session token the tests save, so it sees
     * what the screens create and delete.
     */
    private val repository = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "token-ada" })
                .create(FavouritesService::class.java)
        )
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsTheBackendFavouritesAndDeletesOne() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // Seeded before the list is built, so the first load includes the "Gym" favourite at
        // "Damrak 5".
        runBlocking { repository.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89))) }

        val list = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.fragment_user_settings_recycler_view)
        // Rows are read by their text because they load asynchronously after setup.
        waitFor { rowTexts(rows).contains("Damrak 5") }

        // The last row adds a favourite, in the add flow.
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        // nextStartedActivity takes the started intent off the queue, and only its target class is
        // checked; that activity is not built.
        assertEquals(AddFavouriteFlowActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Home and work placeholders, then the favourite.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The click started the same activity class, and building it from that intent opens it the
        // way the click asked, here on the edit screen.
        val edit = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.findViewById<TextView>(R.id.fragment_edit_favourite_delete).performClick()
        // Deleting finishes the edit screen, so after this the backend has been asked to delete.
        waitFor { edit.isFinishing }

        // Reads page 1, up to 10 items, and the cast fails the test if the result is not a
        // Success.
        assertTrue(runBlocking { (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs.isEmpty() })
    }

    @Test
    @Config(shadows = [NamedPlacesGeocoder::class])
    fun addsASearchedAddressAsAFavourite() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // Set before the activity is built, because the shadow geocoder reads this list when the
        // search runs.
        NamedPlacesGeocoder.places = listOf(Address(Locale.US).apply {
            featureName = "Damrak 5"
            setAddressLine(0, "Damrak 5, Amsterdam")
            latitude = 52.38
            longitude = 4.89
        })

        val flow = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java).setup().get()
        // Typing starts the search, and the shadow returns the places whatever text it is given.
        flow.findViewById<SearchItemView>(R.id.fragment_lorne_tia_address).editText.setText("Damrak")
        val suggestions = flow.findViewById<RecyclerView>(R.id.fragment_favourite_address_list)
        // Suggestions fill in asynchronously, so the test waits for a row before it clicks.
        waitFor { suggestions.childCount > 0 }
        suggestions.getChildAt(0).performClick()

        // The confirm screen: name the favourite and save it.
        waitFor { flow.findViewById<TextView>(R.id.fragment_confirm_favourite_name) != null }
        flow.findViewById<TextView>(R.id.fragment_confirm_favourite_name).text = "Gym"
        flow.findViewById<Toolbar>(R.id.fragment_confirm_favourite_toolbar).menu.performIdentifierAction(R.id.menu_item_save, 0)
        waitFor { flow.isFinishing }

        val customs = runBlocking { (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs }
        assertEquals(listOf("Gym" to "Damrak 5, Amsterdam"), customs.map { it.name to it.address.description })
    }

    @Test
    @Config(shadows = [NamedPlacesGeocoder::class])
    fun changesAFavouritesAddressFoundBySearch() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        runBlocking { repository.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89))) }
        // Unlike the seeded "Damrak 5", this place has address line "Dam 1, Amsterdam", so the
        // assertions can tell the new address from the old.
        NamedPlacesGeocoder.places = listOf(Address(Locale.US).apply {
            featureName = "Dam 1"
            setAddressLine(0, "Dam 1, Amsterdam")
            latitude = 52.373
            longitude = 4.893
        })

        // The side menu's Favourites opens the list; a tapped favourite opens its edit screen.
        val menu = (app.generatedComponent() as AppComponent).menuViewModel()
        // Loading the items is asynchronous, hence the wait on menuItemsLiveData below.
        menu.onEnter()
        waitFor { menu.menuItemsLiveData.value?.isNotEmpty() == true }
        // The Favourites item starts the list activity, which is built from the started intent
        // below.
        menu.menuItemsLiveData.value!!.first { it.title == "Favourites" }.onClick()
        val list = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.fragment_user_settings_recycler_view)
        waitFor { rowTexts(rows).contains("Damrak 5") }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val edit = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The address opens the address search; the picked place comes back to the edit screen.
        waitFor { edit.findViewById<TextView>(R.id.fragment_edit_favourite_address)?.text == "Damrak 5" }
        edit.findViewById<TextView>(R.id.fragment_edit_favourite_address).performClick()
        // Tapping the address opens the search inside the edit activity, so its field appears
        // there.
        waitFor { edit.findViewById<SearchItemView>(R.id.fragment_lorne_tia_address) != null }
        edit.findViewById<SearchItemView>(R.id.fragment_lorne_tia_address).editText.setText("Dam")
        val suggestions = edit.findViewById<RecyclerView>(R.id.fragment_favourite_address_list)
        waitFor { suggestions.childCount > 0 }
        suggestions.getChildAt(0).performClick()
        // The picked place's address line replaces the old address.
        waitFor { edit.findViewById<TextView>(R.id.fragment_edit_favourite_address)?.text == "Dam 1, Amsterdam" }
        val save = edit.findViewById<Toolbar>(R.id.fragment_edit_favourite_toolbar).menu.findItem(R.id.menu_item_save)
        val error = edit.findViewById<TextView>(R.id.fragment_edit_favourite_error)
        // A picked address with a valid name leaves save enabled and no error shown.
        assertTrue(save.isEnabled && error.visibility == View.GONE)

        // The name message shows only for a name the check refuses, in its words.
        val name = edit.findViewById<TextView>(R.id.fragment_edit_favourite_name)
        name.text = ""
        // An empty name shows the message with exactly this text.
        waitFor { error.visibility == View.VISIBLE && error.text == "A favourite needs a name." }
        name.text = "Gym"
        waitFor { error.visibility == View.GONE }

        edit.findViewById<Toolbar>(R.id.fragment_edit_favourite_toolbar).menu.performIdentifierAction(R.id.menu_item_save, 0)
        waitFor { edit.isFinishing }

        // single() also checks that the change updated the favourite rather than adding a second
        // one.
        val gym = runBlocking { (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs.single() }
        assertEquals("Gym" to "Dam 1, Amsterdam", gym.name to gym.address.description)
    }

    @Test
    fun aSessionTheBackendEndedLeadsToTheLogin() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // The server ends the session for this token, so the next request made with it is refused.
        backend.endSession("token-ada")

        // The list's request is refused: the session is gone.
        Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup()
        // The refused request makes the app clear its stored session, which the test reads back
        // through DataRepository.
        waitFor { DataRepository(app).currentSession() == null }

        // The next flow started leaves for the login, which says the session expired.
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup().get()
        // With no session left, this activity finishes at once and starts the login.
        waitFor { flow.isFinishing }
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The login, built from that intent, shows the expired-credential title in a dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(login.getString(R.string.error_loginSignUp_credential_expired_title)))
    }

    /**
     * Only rows currently laid out as children are read, and rows without the favourite text view
     * give null and are skipped.
     */
    private fun rowTexts(rows: RecyclerView): List<String> = (0 until rows.childCount).mapNotNull {
        rows.getChildAt(it).findViewById<TextView>(R.id.list_item_favourite_item_text)?.text?.toString()
    }

    /**
     * Polls up to 100 times with 50 ms sleeps. A condition that throws fails the test at once,
     * because nothing catches it here.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // Always fails, with both strings in the message, once every try is used up.
        assertEquals("condition met", "condition not met")
    }

    /** The platform geocoder with a fixed set of places for any name searched. */
    @Implements(Geocoder::class)
    class NamedPlacesGeocoder {
        companion object {
            /**
             * Held in the companion so each test can set the places before the screen searches.
             */
            var places: List<Address> = emptyList()

            @JvmStatic
            @Implementation
            fun isPresent() = true
        }

        /**
         * Shadows the listener-based getFromLocationName and answers at once on the calling thread
         * with the first maxResults places, for example one place for a maxResults of 5. The name
         * and the bounds are ignored.
         */
        @Implementation
        fun getFromLocationName(
            name: String, maxResults: Int,
            lowerLeftLatitude: Double, lowerLeftLongitude: Double, upperRightLatitude: Double, upperRightLongitude: Double,
            listener: Geocoder.GeocodeListener
        ) = listener.onGeocode(places.take(maxResults))
    }
}

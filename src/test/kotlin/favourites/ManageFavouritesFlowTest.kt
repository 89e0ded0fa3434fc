package favourites

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.config.NetworkModuleFactory
import app.net.NetworkClient
import app.result.DataResult
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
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

/**
 * The favourites flow the menu opens, through the real activities, against the backend stand-in:
 * the list shows the backend's favourites, its add row opens the add flow, a tapped favourite opens
 * its edit screen, where deleting it reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ManageFavouritesFlowTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val network = NetworkModuleFactory()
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
        runBlocking { repository.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89))) }

        val list = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.fragment_user_settings_recycler_view)
        waitFor { rowTexts(rows).contains("Damrak 5") }

        // The last row adds a favourite, in the add flow.
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertEquals(AddFavouriteFlowActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Home and work placeholders, then the favourite.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val edit = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.findViewById<TextView>(R.id.fragment_edit_favourite_delete).performClick()
        waitFor { edit.isFinishing }

        assertTrue(runBlocking { (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs.isEmpty() })
    }

    private fun rowTexts(rows: RecyclerView): List<String> = (0 until rows.childCount).mapNotNull {
        rows.getChildAt(it).findViewById<TextView>(R.id.list_item_favourite_item_text)?.text?.toString()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertEquals("condition met", "condition not met")
    }
}

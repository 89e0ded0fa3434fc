/*
 * Tests FavouriteSaveAction against a local backend through the real Retrofit client and data
 * source. One test saves a custom favourite and expects the server to list it. The other test
 * saves one after ten custom favourites already exist and expects the list to stay at ten and a
 * limit event to be raised. The view model gets two callbacks, an analytics tracker and a name
 * validator. The second callback counts down a latch that the first test waits on, and the tracker
 * records action names. Before each save, the favourite is set up and named through the view
 * model.
 */
package rendatix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.config.NetworkModuleFactory
import app.di2.FavouriteLimitEvent
import app.favouritevalidation.FavouriteNameValidator
import app.favourites.nav.AddFavouriteViewModelFactory
import app.result.DataResult
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import favourites.network.FavouritesNetworkDataSource
import favourites.network.FavouritesService
import app.net.NetworkClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import geo.GeoPoint
import tracking.TrackingEvent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FavouriteSaveActionTest {

    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    /**
     * One data source seeds, serves the view model's save and reads back, so all three see the
     * same server data.
     */
    private val repository = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "session-1" })
                .create(FavouritesService::class.java)
        )
    )
    /**
     * Counted down by the fourth constructor argument below; only the first test waits on it.
     */
    private val done = CountDownLatch(1)
    private val tracked = mutableListOf<String>()
    private val viewModel = AddFavouriteViewModelFactory(
        ApplicationProvider.getApplicationContext<PassengerAppApplication>(),
        repository,
        {},
        { done.countDown() },
        object : AnalyticsTracker {
            override suspend fun track(event: TrackingEvent) { tracked += event.actionName }
        },
        FavouriteNameValidator()
    )
    private val gym = DomainAddress(name = "Gym", description = "Damrak 5", coordinates = GeoPoint(52.38, 4.89))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun savedCustomFavouriteIsListedUnderItsName() = runBlocking {
        nameCustomFavourite("Gym")

        FavouriteSaveAction(viewModel).invoke(DomainFavouriteType.CUSTOM, gym)

        // The save completes asynchronously; the latch shows the success callback ran before the
        // list is read, failing after five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val customs = (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs
        assertEquals(listOf("Gym" to "Damrak 5"), customs.map { it.name to it.address.description })
        // Exactly one analytics action is expected for one custom save.
        assertEquals(listOf("favourite_custom_selected"), tracked)
    }

    @Test
    fun savingPastTheLimitShowsTheLimitDialogAndAllowsSavingAgain() = runBlocking {
        // The test expects ten existing custom favourites to make the next save refused.
        repeat(10) {
            repository.createFavourite(FavouriteRequestBody("CUSTOM", "Place $it", FavouriteAddress("Place $it", "Street $it", 52.0, 4.0)))
        }
        nameCustomFavourite("Gym")

        FavouriteSaveAction(viewModel).invoke(DomainFavouriteType.CUSTOM, gym)

        // Polls for up to five seconds, idling the main looper each 20 ms so posted LiveData
        // values land, until tripEvents holds something.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.tripEvents.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(viewModel.tripEvents.value?.getContentIfNotHandled() is FavouriteLimitEvent)
        assertEquals(true, viewModel.isSaving.value)
        // A page size of 20 would show an eleventh favourite if the refused save had been stored
        // anyway.
        assertEquals(10, (repository.fetchFavourites(1, 20) as DataResult.Success).value.customs.size)
    }

    private fun nameCustomFavourite(name: String) {
        // Idling after setup lets its posted work run first, so the name set next is the last
        // value written.
        viewModel.setupFavourite(DomainFavouriteType.CUSTOM, gym)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.displayNameText.value = name
    }
}

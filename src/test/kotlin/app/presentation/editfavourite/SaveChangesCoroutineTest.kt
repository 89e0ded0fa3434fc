/*
 * Runs SaveChangesCoroutine against an EditFavouriteViewModel wired to a real
 * FavouritesNetworkDataSource. That data source's Retrofit service talks to a BackendServer over
 * HTTP, using the session token session-1. The test seeds a favourite through the same data
 * source, saves it under a new name and reads it back. A pass therefore shows that the rename
 * reached the server, not just the view model.
 */
package app.presentation.editfavourite

import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import app.config.NetworkModuleFactory
import app.favourites.DeleteFavouriteUseCase
import app.favouritevalidation.FavouriteNameValidator
import app.net.NetworkClient
import app.result.DataResult
import app.savefavourite.SaveFavouriteUseCaseImpl
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.PassengerAppApplication
import favourites.network.FavouritesNetworkDataSource
import favourites.network.FavouritesService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.TrackingEvent

@RunWith(RobolectricTestRunner::class)
class SaveChangesCoroutineTest {

    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val repository = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "session-1" })
                .create(FavouritesService::class.java)
        )
    )
    private var saved = false
    /**
     * Of the four callbacks only the second is observed, and it marks the save as done. Deleting
     * throws, so any stray delete fails the test, and analytics events are dropped.
     */
    private val viewModel = EditFavouriteViewModel(
        ApplicationProvider.getApplicationContext<PassengerAppApplication>(),
        {}, { saved = true }, {}, {},
        SaveFavouriteUseCaseImpl(repository),
        object : DeleteFavouriteUseCase {
            override suspend fun deleteFavourite(favourite: DomainFavourite) = error("not deleting")
        },
        FavouriteNameValidator(),
        object : AnalyticsTracker {
            override suspend fun track(event: TrackingEvent) = Unit
        }
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun renamedFavouriteIsStoredUnderItsNewName() = runBlocking {
        repository.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89)))
        // The cast fails the test if the fetch did not succeed, and single requires exactly one
        // custom favourite, the one just created.
        val gym = (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs.single()

        SaveChangesCoroutine(viewModel, gym.copy(name = "Pool")).run()

        assertTrue(saved)
        // The same id with the new name shows the favourite was updated in place rather than added
        // again.
        assertEquals(listOf(gym.id to "Pool"), (repository.fetchFavourites(1, 10) as DataResult.Success).value.customs.map { it.id to it.name })
    }
}

package usersettings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.config.NetworkModuleFactory
import app.favourite.FavouriteListActionViewModel
import app.favourite.FavouriteListItemViewModel
import app.navigation3.ActivityFlowNavigator
import app.net.NetworkClient
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import favourites.network.FavouritesNetworkDataSource
import favourites.network.FavouritesService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.TrackingEvent

@RunWith(RobolectricTestRunner::class)
class UserSettingsViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val repository = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "session-1" })
                .create(FavouritesService::class.java)
        )
    )
    private val viewModel = UserSettingsViewModel(
        app, repository, ActivityFlowNavigator(app),
        object : AnalyticsTracker {
            override suspend fun track(event: TrackingEvent) = Unit
        },
        {}
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun savedFavouritesAreListedAndOpenTheirFlows() = runBlocking {
        repository.createFavourite(FavouriteRequestBody("HOME", null, FavouriteAddress("Home", "Prinsengracht 1", 52.37, 4.88)))
        repository.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89)))

        viewModel.refresh()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.getFavouritesList().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val rows = viewModel.getFavouritesList()
        assertEquals(
            listOf("Prinsengracht 1" to true, app.getString(com.m7ride.passengerapp.R.string.favourite_empty_state_subtitle_work) to false, "Damrak 5" to true),
            rows.filterIsInstance<FavouriteListItemViewModel>().map { it.text to it.isAdded }
        )

        (rows[2] as FavouriteListItemViewModel).onItemSelected!!.invoke(2)
        val manage = shadowOf(app).nextStartedActivity
        assertEquals(MANAGE, manage.component?.className)
        assertEquals("Gym", (manage.getSerializableExtra("favourite") as DomainFavourite).name)

        (rows.last() as FavouriteListActionViewModel).onClick!!.invoke()
        val add = shadowOf(app).nextStartedActivity
        assertEquals(ADD, add.component?.className)
        assertEquals(DomainFavouriteType.CUSTOM, add.getSerializableExtra("favouriteType"))
    }

    private companion object {
        const val ADD = "com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity"
        const val MANAGE = "com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity"
    }
}

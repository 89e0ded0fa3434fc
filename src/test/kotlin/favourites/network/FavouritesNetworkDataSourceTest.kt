/*
 * Exercises FavouritesNetworkDataSource directly, without Robolectric, through the Retrofit
 * service that NetworkModuleFactory builds for a BackendServer's base URL, with the token
 * "session-1". One test creates a home and a custom favourite, lists them, deletes the home one
 * and lists again, comparing each call's ActionResult or DataResult. The other test checks that a
 * failed delete brings back the server's error fields.
 */
package favourites.network

import app.config.NetworkModuleFactory
import app.net.NetworkClient
import app.result.ActionResult
import app.result.DataResult
import backend.BackendServer
import com.belronex.core.data.model.favourites.FavouriteAddress
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FavouritesNetworkDataSourceTest {

    /**
     * No system property is needed, because the base URL goes straight to provideRetrofit below.
     */
    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val dataSource = FavouritesNetworkDataSource(
        NetworkClient(
            network.provideRetrofit(backend.baseUrl, network.provideOkHttpClient { "session-1" })
                .create(FavouritesService::class.java)
        )
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun createdFavouritesAreListedUntilDeleted() = runBlocking {
        val home = FavouriteRequestBody("HOME", null, FavouriteAddress("Home", "Prinsengracht 1", 52.37, 4.88))
        // A created favourite comes back as RedirectResultSuccess.
        assertEquals(ActionResult.RedirectResultSuccess, dataSource.createFavourite(home))
        assertEquals(
            ActionResult.RedirectResultSuccess,
            dataSource.createFavourite(FavouriteRequestBody("CUSTOM", "Gym", FavouriteAddress("Gym", "Damrak 5", 52.38, 4.89)))
        )

        // Page 1 with up to 10 items, and the cast fails the test if the result is not a Success.
        val listed = (dataSource.fetchFavourites(1, 10) as DataResult.Success).value
        // A HOME favourite is listed in home and a CUSTOM one in customs.
        assertEquals("Prinsengracht 1", listed.home?.address?.description)
        assertEquals(listOf("Gym"), listed.customs.map { it.name })

        // Deletes by the id the listing gave, and !! fails the test if the server sent none.
        assertEquals(ActionResult.RedirectResultSuccess, dataSource.deleteFavourite(listed.home!!.id!!))
        val afterDelete = (dataSource.fetchFavourites(1, 10) as DataResult.Success).value
        assertNull(afterDelete.home)
        // Deleting the home favourite leaves the custom one.
        assertEquals(1, afterDelete.customs.size)
    }

    @Test
    fun serverErrorBodyReachesCallerAsDomainError() = runBlocking {
        // No favourite has this id, so the server answers with an error body.
        val result = dataSource.deleteFavourite("fav-unknown")

        assertTrue(result is ActionResult.RedirectResultFailure)
        val error = (result as ActionResult.RedirectResultFailure).error
        assertEquals("Favourite not found.", error?.message)
        // The error keeps both the server's message and its code, given as cause.
        assertEquals("NOT-FOUND", error?.cause)
    }
}

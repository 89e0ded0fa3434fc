package com.belronex.passengerapp.presentation.settings.presentation

import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import testing.waitFor
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings as the menu starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheFavouritesList() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        post("v1/favorites", """{"type":"HOME","address":{"name":"Home","description":"Prinsengracht 1","latitude":52.37,"longitude":4.88}}""")
        post("v1/favorites", """{"type":"CUSTOM","name":"Gym","address":{"name":"Gym","description":"Damrak 5","latitude":52.38,"longitude":4.89}}""")

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        waitFor { texts(settings.window.decorView).containsAll(listOf("Prinsengracht 1", "Gym", "Damrak 5")) }
    }

    private fun post(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    private companion object {
        const val TOKEN = "token-settings"
    }
}

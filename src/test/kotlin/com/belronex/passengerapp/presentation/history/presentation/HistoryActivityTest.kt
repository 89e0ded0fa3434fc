package com.belronex.passengerapp.presentation.history.presentation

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
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import testing.waitFor
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The history as the menu starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsAPastRide() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        val id = JSONObject(
            post("v1/bookings", """{"pickup":{"description":"Dam 1","latitude":52.373,"longitude":4.893},
                "destination":{"description":"Museumplein 6","latitude":52.358,"longitude":4.881}}""")
        ).getString("id")
        post("v1/driver/bookings/$id/complete", """{"driverName":"Joe"}""")

        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        waitFor { texts(history.window.decorView).containsAll(listOf("Dam 1", "Museumplein 6")) }
    }

    private fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", "Bearer $TOKEN")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    private companion object {
        const val TOKEN = "token-history"
    }
}

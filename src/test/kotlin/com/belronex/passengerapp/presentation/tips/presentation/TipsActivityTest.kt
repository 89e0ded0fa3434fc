package com.belronex.passengerapp.presentation.tips.presentation

import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The default tip as the menu opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TipsActivityTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheDefaultTipAndSavesANewOne() {
        DataRepository(app).saveSession(Session(DomainTokens(TOKEN, null, null), AccountType.PERSONAL))
        call(Request.Builder().url(backend.baseUrl + "v1/tips/default")
            .put("""{"tipsType":"PERCENTAGE","tipsAmount":10}""".toRequestBody("application/json".toMediaType())))

        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val field = tips.findViewById<EditText>(R.id.fragment_set_tip_entered_tip)
        waitFor { field.text.toString() == "10" }

        field.setText("15")
        tips.findViewById<Button>(R.id.fragment_set_tip_button).performClick()

        waitFor { tips.isFinishing }
        assertEquals(mapOf("tipsType" to "PERCENTAGE", "tipsAmount" to 15.0), defaultTip())
    }

    private fun call(request: Request.Builder) =
        OkHttpClient().newCall(request.header("Authorization", "Bearer $TOKEN").build()).execute().use { it.body!!.string() }

    private fun defaultTip(): Map<*, *> =
        com.google.gson.Gson().fromJson(call(Request.Builder().url(backend.baseUrl + "v1/tips/default")), Map::class.java)["tips"] as Map<*, *>

    private companion object {
        const val TOKEN = "token-tips"
    }
}

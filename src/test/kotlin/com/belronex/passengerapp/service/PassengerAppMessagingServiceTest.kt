/*
 * Builds PassengerAppMessagingService through Robolectric's service controller and calls its
 * Firebase Messaging callbacks directly, as FCM would. One test hands it a data message and reads
 * the shadowed NotificationManager. The other saves a session, hands it a refreshed token, and
 * fetches the device record from the BackendServer with the same bearer token. The server's
 * address reaches the app through the "api.base.url" system property, which is set as the fields
 * initialise.
 */
package com.belronex.passengerapp.service

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.messaging.RemoteMessage
import data.DataRepository
import data.Session
import fcm.FcmTokenService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push service as the manifest declares it, injected from the app component, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerAppMessagingServiceTest {

    /**
     * Set before the service is created, for each test method's own server.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPushShowsItsMessageAsANotification() {
        // create() runs the service's onCreate, so the callbacks below are called on a created
        // service.
        val service = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

        // Only a data payload with a "message" key is given and no notification block, so any
        // notification that appears was posted by the service itself.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey("default")
                .addData("message", "Your driver is on the way").build()
        )

        // single() fails the test unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your driver is on the way", shadowOf(shown).contentText)
    }

    @Test
    fun aRefreshedTokenReachesTheBackendForTheSignedInUser() {
        // The session token must match the bearer token the device lookup sends below.
        DataRepository(app).saveSession(Session(DomainTokens("token-push", null, null), AccountType.PERSONAL))
        val service = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

        // What FCM does when it issues the device a new token.
        service.onNewToken(FcmTokenService.refresh(app))

        val device = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/devices/me").header("Authorization", "Bearer token-push").build()
        ).execute().use { it.body!!.string() }
        // The expected JSON is built from FcmTokenService.token read after the refresh, and it
        // must equal the whole body exactly, with pushToken as the only field.
        assertEquals("""{"pushToken":"${FcmTokenService.token(app)}"}""", device)
    }
}

/*
 * Checks the profile screen against a local BackendServer, with each user's profile written by a
 * PUT before the activity is built. The first test waits for the name and e-mail to appear
 * anywhere in the window's view tree, then opens the e-mail entry and checks that the address is
 * filled in. The second finds the language row among all views by its label and waits for it to
 * show the language. It then clicks the row and waits for a non-empty language list. views
 * flattens the tree, and waitForView returns the value that ended the wait.
 */
package com.belronex.passengerapp.presentation.profile.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView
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
import org.junit.Test
import testing.waitFor
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The profile flow as the menu starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /**
     * The URL is published before the activity is built, and the server is stopped after every
     * test.
     */
    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheBackendUsersNameAndEmail() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // The profile is written before the activity starts, so its first load already returns it;
        // close releases the response without reading it.
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer token-ada")
                .put("""{"firstName":"Ada","lastName":"Lovelace","email":"ada@example.com","locale":"en-GB"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        // First and last name are expected joined by one space in a single text.
        waitFor { texts(profile.window.decorView).containsAll(listOf("Ada Lovelace", "ada@example.com")) }

        // The e-mail screen (a Hilt fragment base, injected through the activity's component).
        profile.goToUserEmailEntry()
        // findViewById returns null until the e-mail fragment is attached; comparing with true
        // turns that null into false, so the wait goes on.
        waitFor { profile.findViewById<View>(R.id.fragment_email_input_layout)?.let { "ada@example.com" in texts(it) } == true }
    }

    @Test
    fun thePersonalProfilesLanguageRowOpensTheLanguageScreen() {
        DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))
        // This profile has no email field; only the language row and the en-GB locale matter here.
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl + "v1/profile/me").header("Authorization", "Bearer token-ada")
                .put("""{"firstName":"Ada","lastName":"Lovelace","locale":"en-GB"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val label = app.getString(R.string.profile_screen_communication_language)
        // Requiring isShown skips any row that has the same label but is not visible.
        val row = waitForView { views(profile.window.decorView).filterIsInstance<UserProfileItemView>().find { it.labelView.text == label && it.isShown } }
        // For the en-GB locale the row is expected to show English.
        waitFor { "English" in texts(row) }

        row.performClick()
        // itemCount falls back to 0 while no adapter is set, so the wait also covers the adapter
        // being attached.
        waitFor { profile.findViewById<RecyclerView>(R.id.fragment_user_communication_language_list)?.let { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } == true }
    }

    /**
     * Depth first, parent before children; for example, a group with two leaf children yields
     * three views.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * waitFor only takes a Boolean, so the value is captured in found on each call; the !! expects
     * waitFor to return only after a non-null result.
     */
    private fun <T> waitForView(find: () -> T?): T {
        var found: T? = null
        waitFor { find().also { found = it } != null }
        return found!!
    }

}

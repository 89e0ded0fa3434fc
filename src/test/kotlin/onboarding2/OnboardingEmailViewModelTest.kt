package onboarding2

import analytics.TrackersAnalyticsTracker
import android.os.Looper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.NetworkModuleFactory
import app.net.NetworkClient
import app.validation.EmailValidator
import backend.BackendServer
import okhttp3.Request
import onboarding.EmailOnboardingStore
import onboarding.OnboardingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferences
import profile.ProfileApi
import profile.ProfileNetworkDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingEmailViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val client = network.provideOkHttpClient { "session-1" }
    private val store = EmailOnboardingStore(AppPreferences(app))
    private var saved = false
    private val viewModel = OnboardingEmailViewModel(
        app,
        EmailValidator(),
        ProfileNetworkDataSource(NetworkClient(network.provideRetrofit(backend.baseUrl, client).create(ProfileApi::class.java))),
        store,
        TrackersAnalyticsTracker(emptyList()),
        { saved = true },
        {}
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun badEmailIsRefusedAndGoodOneIsSavedOnce() {
        viewModel.uiState.observeForever {}
        viewModel.onEnter()
        idle()

        viewModel.formState.value!!.onValueChange("ada@example")
        idle()
        assertFalse(viewModel.uiState.value!!.isEnabled)

        viewModel.formState.value!!.onValueChange(" ada@example.com ")
        idle()
        val button = viewModel.uiState.value!!
        assertTrue(button.isEnabled)
        button.onClick()
        repeat(200) { if (!saved) { Thread.sleep(10); idle() } }

        assertTrue(saved)
        assertEquals(OnboardingStatus.Seen, store.hasSeenEmailOnboarding())
        val profile = client.newCall(Request.Builder().url(backend.baseUrl + "v1/profile/me").build()).execute().body!!.string()
        assertTrue(profile, profile.contains("\"email\":\"ada@example.com\""))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

package jalletor

import analytics.TrackersAnalyticsTracker
import android.os.Looper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.NetworkModuleFactory
import app.net.NetworkClient
import app.validation.NameValidatorImpl
import app.validation2.DefaultNameValidator
import app.validation6.NonBlankValidator
import backend.BackendServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileApi
import profile.ProfileNetworkDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NamesViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer().start()
    private val network = NetworkModuleFactory()
    private val client = network.provideOkHttpClient { "session-1" }
    private val names = NameValidatorImpl(NonBlankValidator())
    private var submitted = false
    private val viewModel = NamesViewModel(
        app,
        names,
        DefaultNameValidator(
            names,
            ProfileNetworkDataSource(NetworkClient(network.provideRetrofit(backend.baseUrl, client).create(ProfileApi::class.java)))
        ),
        TrackersAnalyticsTracker(emptyList()),
        { submitted = true },
        {}
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun namesAreValidatedThenSaved() {
        viewModel.screenState.observeForever {}
        viewModel.onEnter()
        idle()

        viewModel.firstNameState.value!!.onValueChange("Ada")
        viewModel.lastNameState.value!!.onValueChange("  ")
        idle()
        assertFalse(viewModel.screenState.value!!.isEnabled)

        viewModel.lastNameState.value!!.onValueChange("Lovelace")
        idle()
        viewModel.screenState.value!!.also { assertTrue(it.isEnabled) }.onClick()
        repeat(200) { if (!submitted) { Thread.sleep(10); idle() } }

        assertTrue(submitted)
        val profile = client.newCall(Request.Builder().url(backend.baseUrl + "v1/profile/me").build()).execute().body!!.string()
        assertTrue(profile, profile.contains("\"firstName\":\"Ada\"") && profile.contains("\"lastName\":\"Lovelace\""))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

package app.settip

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountType
import app.account.DomainTokens
import app.di2.AppComponent
import app.di2.GenericDialogErrorEvent
import app.tips.TipType
import backend.BackendServer
import com.belronex.passengerapp.PassengerAppApplication
import data.DataRepository
import data.Session
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The menu's default-tip state, built by the app component, when the backend fails the save (the
 * save itself is TipsActivityTest's).
 */
@RunWith(RobolectricTestRunner::class)
class SetTipMenuViewModelTest {

    private val backend = BackendServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val tip by lazy { (app.generatedComponent() as AppComponent).setTipMenuViewModel() }

    @Before
    fun signIn() = DataRepository(app).saveSession(Session(DomainTokens("token-ada", null, null), AccountType.PERSONAL))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun failedSaveShowsTheErrorAndStays() {
        enterPercentage("15")
        backend.stop()
        runBlocking { tip.requestSubmitTip() }

        waitFor { tip.tripEvents.value != null }
        assertTrue(tip.tripEvents.value?.data is GenericDialogErrorEvent)
        assertNull(tip.closeEvent.value)
        assertEquals("15", tip.percentageText)
    }

    private fun enterPercentage(percent: String) {
        tip.onEnter()
        waitFor { tip.isEnabled.value == true && tip.tipsType != null }
        tip.applyPercentageInput(tip.percentageText.orEmpty(), percent)
        tip.selectTipsType(TipType.PERCENTAGE)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}

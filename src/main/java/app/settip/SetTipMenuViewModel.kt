/*
 * Fills in a SetTipViewModel with fixed resource strings, the up-navigation icon and analytics.
 * Every dependency except the tracker goes to the base, whose last argument is null. Its
 * reloadTips and navigateBack overrides do not call super. Each one only launches tracking of an
 * event on Dispatchers.IO in viewModelScope, so a pending event is cancelled when the view model
 * is cleared.
 */
package app.settip

import analytics.AnalyticsTracker
import analytics.events.DefaultTipSavedEvent
import analytics.events.DefaultTipViewedEvent
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.presentation.common.getDrawable
import app.presentation.common.getString
import com.m7ride.passengerapp.R
import kotlinx.coroutines.launch
import mask.TextInputMask
import kotlinx.coroutines.Dispatchers
import tips.repository.TipsRepository
import amount.DoubleInputUseCase
import app.validation6.AmountLimits

class SetTipMenuViewModel(
    application: Application,
    tipsRepository: TipsRepository,
    fetchTipUseCase: DoubleInputUseCase,
    updatePercentageTipUseCase: DoubleInputUseCase,
    percentageTextInputMask: TextInputMask,
    currencyTextInputMask: TextInputMask,
    tipValidator: AmountLimits,
    tipInteractor: AnalyticsTracker
) : SetTipViewModel(
    application,
    tipsRepository,
    fetchTipUseCase,
    updatePercentageTipUseCase,
    percentageTextInputMask,
    currencyTextInputMask,
    tipValidator,
    null) {

    private val tipInteractor = tipInteractor

    override fun reloadTips() {
        viewModelScope.launch(Dispatchers.IO) {
            // The fragment calls reloadTips on every resume, so each return to this screen logs
            // another viewed event.
            tipInteractor.track(DefaultTipViewedEvent)
        }
    }

    override fun getHeader(): String {
        return getString(R.string.nav_app_bar_navigate_up_description)
    }

    override fun getIcon(): Drawable? {
        return getDrawable(R.drawable.ic_up_navigation)
    }

    override fun getPercentageLabel(): String {
        return getString(R.string.tips_screen_subtitle)
    }

    override fun getCurrencyLabel(): String {
        return getString(R.string.tips_screen_title)
    }

    /**
     * Logs the saved event; nothing here moves the screen.
     */
    override fun navigateBack() {
        viewModelScope.launch(Dispatchers.IO) {
            tipInteractor.track(DefaultTipSavedEvent)
        }
    }
}

/*
 * Customises the shared tip-setting view model for the booking flow with a close header, a clear
 * icon, in-ride label strings and analytics events. Every constructor argument except the tracker
 * is passed straight to SetTipViewModel. The reloadTips and navigateBack overrides do not call
 * super: each only launches a tracking call on the IO dispatcher inside viewModelScope.
 */
package booking.tips

import analytics.AnalyticsTracker
import analyticsevents.TipSavedEvent
import analyticsevents.TipsPageViewEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.validation6.AmountLimits
import app.presentation.common.getDrawable
import app.presentation.common.getString
import mask.TextInputMask
import app.settip.SetTipViewModel
import tips.repository.TipsRepository
import amount.DoubleInputUseCase

/**
 * Booking specific overrides of SetTipViewModel
 */
class SetTipBookingViewModel(
    application: Application,
    tipsRepository: TipsRepository,
    fetchTipUseCase: DoubleInputUseCase,
    updatePercentageTipUseCase: DoubleInputUseCase,
    percentageSettings: TextInputMask,
    currencySettings: TextInputMask,
    amountLimits: AmountLimits,
    // analytics
    private val tracker: AnalyticsTracker,
    // events
    closeEvent: () -> Unit,
) : SetTipViewModel(
    application,
    tipsRepository,
    fetchTipUseCase,
    updatePercentageTipUseCase,
    percentageSettings,
    currencySettings,
    amountLimits,
    closeEvent,
) {

    /**
     * The launch returns at once, so the caller never waits for tracking, and the job is cancelled
     * along with viewModelScope when the view model is cleared.
     */
    override fun reloadTips() {
        // track view event for analytics
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(
                TipsPageViewEvent
            )
        }
    }

    /**
     * The header reuses the generic close text, paired with the clear icon below.
     */
    override fun getHeader() = getString(R.string.generic_close)

    override fun getIcon() = getDrawable(R.drawable.ic_clear)

    /**
     * The percentage field takes the in-ride subtitle string, while the currency field takes the
     * title string.
     */
    override fun getPercentageLabel() = getString(R.string.tips_in_ride_screen_subtitle)

    override fun getCurrencyLabel() = getString(R.string.tips_in_ride_screen_title)

    /**
     * Only records the save event in the background and returns immediately.
     */
    override fun navigateBack() {
        // track save event for analytics
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(TipSavedEvent)
        }
    }
}

/*
 * Decides whether to show the native pay prompt. When the wallet check succeeds with true, it
 * posts a prompt event whose callbacks either start the accepted job or track analytics. When the
 * check returns false or fails, it goes straight to the on-load dialogs. The prompt's own
 * check-failure callback also falls back to the on-load dialogs, so every path can reach them.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import app.analytics.events.GooglePayDialogViewedEvent
import app.analytics.events.GooglePayNotNowSelectedEvent
import app.di2.NativePayPromptDialogEvent
import app.net.Resource
import app.presentation.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.DataResult

/**
 * Requests the native pay dialog, or the on-load dialogs if the wallet is disabled.
 */
internal suspend fun OfferViewModelImpl.requestNativePayDialog() {
    // A Failure counts as false, so a check that cannot complete behaves like a disabled wallet.
    val isWallet = when (val result = isWalletEnabled.execute()) {
        is DataResult.Success -> result.value
        is DataResult.Failure -> false
    }
    if (isWallet) {
        val event = NativePayPromptDialogEvent(
            googlePayAcceptedCallback = {
                viewModelScope.launch(Dispatchers.IO) {
                    // The accepted job runs on the IO dispatcher inside viewModelScope, so it is
                    // cancelled if the view model is cleared.
                    NativePayDialogAcceptedJob(this@requestNativePayDialog)()
                }
            },
            googlePayNotNowSelectedCallback = {
                trackAsync(
                    analytics,
                    GooglePayNotNowSelectedEvent
                )
            },
            googlePayDialogViewedCallback = {
                trackAsync(analytics, GooglePayDialogViewedEvent)
            },
            googlePayDismissedCallback = {
                trackAsync(analytics, GooglePayNotNowSelectedEvent)
            },
            onGooglePayCheckFailure = { requestOnLoadDialogs() }
        )

        // The prompt reaches the screen only through observers of profileEvents, wrapped in a
        // Resource.
        profileEvents.postValue(Resource(event))
        isWalletEnabled.save(true)
    } else {
        requestOnLoadDialogs()
    }
}

/*
 * When invoked, gets the fragment's view model and launches a main-thread coroutine in its scope.
 * That coroutine tracks ThreeDsInformationViewed and then calls pollingEnabledUseCase.handle, in
 * that order.
 */
package app.paymentauthorization

import androidx.lifecycle.viewModelScope
import app.analytics.events.ThreeDsInformationViewed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentRedirectDialogAction(private val fragment: PaymentAuthorizationFragment<*>): ()->Unit {
    override fun invoke() {
        val viewModel = PaymentAuthorizationFragment.getViewModel(fragment)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.messageSender.trackEvent(ThreeDsInformationViewed)
            viewModel.pollingEnabledUseCase.handle()
        }
    }
}

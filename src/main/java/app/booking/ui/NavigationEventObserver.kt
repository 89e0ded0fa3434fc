/*
 * Observes payment-authorization navigation events. When the unread content is Completed, it
 * fetches the fragment's view model and runs completeAuthorization in a background coroutine.
 */
package app.booking.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.net.Resource
import app.paymentauthorization.PaymentAuthorizationFragment
import app.paymentauthorization.PaymentAuthorizationNavigationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each event is handled once; Completed finishes the authorization as a confirmed booking does.
 */
class NavigationEventObserver(
    private val fragment: PaymentAuthorizationFragment<*>
) : Observer<Resource<PaymentAuthorizationNavigationEvent>> {

    override fun onChanged(value: Resource<PaymentAuthorizationNavigationEvent>) {
        when (value.getContentIfNotHandled()) {
            PaymentAuthorizationNavigationEvent.Completed -> {
                val viewModel = PaymentAuthorizationFragment.getViewModel(fragment)
                // Runs in viewModelScope on the IO dispatcher, so the work stays off the main
                // thread and is cancelled with the view model.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.completeAuthorization() }
            }
            // Null means the content was already taken, so nothing happens.
            null -> Unit
        }
    }
}

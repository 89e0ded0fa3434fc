/*
 * Base fragment for the payment authorization screen, generic over its view model. onCreateView
 * inflates the data-bound layout, copies the two strings supplied by subclasses into the view
 * model and subscribes to navigation events. onResume installs a looping animated drawable once
 * and refreshes the view model. onActivityResult hands redirect results to the view model's
 * authorizeUseCase, and the screen reports back navigation as disabled.
 */
package app.paymentauthorization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.booking.ui.BookingBaseFragment
import app.booking.ui.NavigationEventObserver
import app.databinding.FragmentPaymentAuthorizationBinding
import com.m7ride.passengerapp.booking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentAuthorizationFragment<T : PaymentAuthorizationViewModel> : BookingBaseFragment<T> {

    constructor(viewModelClass: Class<T>) : super(viewModelClass)

    /**
     * Assigned in onCreateView; onResume and AvdRestartCallback read it, so both depend on the
     * view having been created first.
     */
    lateinit var binding: FragmentPaymentAuthorizationBinding

    /**
     * Subclasses supply these values; onCreateView stores the first in viewModel.bookingId and the
     * second in viewModel.authorizationId.
     */
    abstract fun getPaymentMethodId(): String?

    abstract fun getClientSecret(): String?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on the main thread in the view model's scope, so the work is tied to the view model
        // rather than to this fragment's view. A success clears paymentJob and an error shows the
        // pre-auth error.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (viewModel.authorizeUseCase.handleRedirect(requestCode, data)) {
                is PaymentPollingSuccess -> viewModel.paymentJob = null
                is PaymentPollingError -> viewModel.showPreAuthError()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_authorization, container, false)
        viewModel.bookingId = getPaymentMethodId()
        viewModel.authorizationId = getClientSecret()
        // errorReported is reset every time a new view is created.
        viewModel.errorReported = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPaymentViewModel(viewModel)
        viewModel.navigationEvents.observe(viewLifecycleOwner, NavigationEventObserver(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The null check stops the drawable from being created and registered again on each resume
        // while the same view still holds it.
        if (binding.statusImage.drawable == null) {
            val animateDrawable = AnimatedVectorDrawableCompat.create(requireContext(), com.m7ride.passengerapp.R.drawable.avd_pre_auth)
            // create can return null, in which case start and registration are skipped and the
            // image is set to null, so this branch runs again on the next resume.
            animateDrawable?.start()
            animateDrawable?.registerAnimationCallback(AvdRestartCallback(this, animateDrawable))
            binding.statusImage.setImageDrawable(animateDrawable)
        }
        // refresh is called on every resume, after the animation check.
        viewModel.refresh()
    }

    /**
     * Fixed at false for this screen and all its subclasses.
     */
    override val isBackEnabled: Boolean
        get() = false

    companion object {

        const val DEFAULT_ZERO = 0

        /**
         * Gives classes outside the fragment access to its protected view model.
         */
        @JvmStatic
        internal fun <T : PaymentAuthorizationViewModel> getViewModel(fragment: PaymentAuthorizationFragment<T>) = fragment.viewModel
    }
}

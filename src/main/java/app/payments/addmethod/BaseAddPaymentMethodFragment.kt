/*
 * Hosts the add-card view model inside a Compose-based fragment. It renders CardScreen, starts the
 * view model in onViewCreated, refreshes it in onResume, and forwards activity results to the view
 * model's redirect handling. onDestroy wipes the view model's form state so the next onEnter
 * starts from empty.
 */
package app.payments.addmethod

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cardentry.CardScreen
import app.di2.ViewModelFragment
import app.net.showKeyboard
import cardbrand.GetCreditCardBrandUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAddPaymentMethodFragment<V : AddPaymentMethodViewModel>(viewModelClass: Class<V>) :

    ViewModelFragment<V>(viewModelClass) {

    /**
     * Must be set before onCreateView composes CardScreen, otherwise reading it throws.
     */
    lateinit var getCreditCardBrandUseCase: GetCreditCardBrandUseCase

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Runs in the view model's scope on IO, so the suspend handling continues independently of
        // the fragment's view; resultCode is not passed on.
        viewModel.viewModelScope.launch(Dispatchers.IO) {

            viewModel.onRedirectionResult(requestCode, data)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view returned by super is discarded; the ComposeView below is the fragment's only
        // content.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {

            setContent {

                CardScreen(

                    viewModel = viewModel,
                    getCreditCardBrandUseCase = getCreditCardBrandUseCase

                )

            }

        }

    }

    override fun onResume() {

        super.onResume()

        viewModel.refresh()

        // Reopens the keyboard for whichever view still holds focus when the screen returns.
        activity?.currentFocus?.let { it.showKeyboard() }

    }

    override fun onDestroy() {

        viewModel.apply {

            // Resetting before super.onDestroy leaves no stale card data or polling count behind.
            // The replaced LiveData instances no longer reach observers of the old ones, and
            // onEnter fills the new ones on the next onViewCreated.
            paymentMethod = null
            attempts = 0
            countryLocales.clear()
            selectedCountry = null
            cardholderNameField = MutableLiveData()
            cardNumberField = MutableLiveData()
            expiryDateField = MutableLiveData()
            cvcField = MutableLiveData()
            countryField = MutableLiveData()
            postalCodeField = MutableLiveData()

        }

        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.onEnter()

    }

    fun isComposeScreen(): Boolean = true

}

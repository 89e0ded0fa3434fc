/*
 * Inflates a data-bound layout and, on first creation, adds the add-card fragment to
 * fragment_container. Injection gives that fragment a card-brand detector and a factory whose two
 * references point back to this activity. Results from the card processor are passed on to the
 * fragment, and dismissal reads the payment method held by the fragment's view model before
 * finishing.
 */
package com.belronex.passengerapp.presentation.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityAddPaymentMethodFlowBinding
import app.di2.AppComponent
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.navigation2.AddPaymentMethodDismissPromptRef
import app.navigation2.AddPaymentMethodDismissRef
import app.payment.AddPaymentMethodFlow
import app.payment.SelectedPaymentMethodSaver
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.m7ride.passengerapp.R
import creditcard.GetCreditCardBrandUseCaseImpl
import dagger.hilt.android.EntryPointAccessors
import flow.FragmentModel
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The add-payment-method flow a booking's "add a card" opens: the add-card screen alone. The card it
 * saves becomes the selected payment method (SELECTED_PAYMENT_METHOD_ID), which the booking takes back.
 */
class AddPaymentMethodFlowActivity : BaseViewModelActivity<FragmentModel>(FragmentModel::class.java), AddPaymentMethodFlow {

    lateinit var binding: ActivityAddPaymentMethodFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_payment_method_flow, null, false)
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, AddPaymentMethodFlowAddPaymentMethodFragment()).commit()
        }
    }

    override fun injectFragment(fragment: Fragment) {
        if (fragment is AddPaymentMethodFlowAddPaymentMethodFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            // A new detector per injection; it keeps no state, so sharing or replacing it changes
            // nothing.
            fragment.getCreditCardBrandUseCase = GetCreditCardBrandUseCaseImpl()
            fragment.viewModelFactory = ViewModelFactory {
                component.addPaymentMethodViewModel(AddPaymentMethodDismissRef(this), AddPaymentMethodDismissPromptRef(this))
            }
        }
    }

    /** The card processor's confirmation of a new card comes back here, for the add-card screen to finish. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When no add-card fragment is attached, only the base handles the result.
        addCardScreen()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAddPaymentMethodDismiss() {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            // If the fragment, its view model, the method or its id is missing, nothing is saved,
            // but the activity still finishes.
            addCardScreen()?.viewModel?.paymentMethod?.id?.let { SelectedPaymentMethodSaver(AppPreferences(applicationContext)).selectPaymentMethod(it) }
            finish()
        }
    }

    /**
     * The first attached add-card fragment, or null when there is none.
     */
    private fun addCardScreen() =
        supportFragmentManager.fragments.filterIsInstance<AddPaymentMethodFlowAddPaymentMethodFragment>().firstOrNull()
}

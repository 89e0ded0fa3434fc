package com.belronex.passengerapp.presentation.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.events.observeMessage
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.payment.methods.ManagePaymentMethodsViewModel
import app.payments.PaymentMethodListScreen
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import creditcard.GetCreditCardBrandUseCaseImpl
import dagger.hilt.android.EntryPointAccessors

/**
 * The menu's payment methods: the list of the user's methods, from which the add-card screen opens
 * over it and returns to it.
 */
class PaymentMethodsActivity :
    BaseViewModelActivity<ManagePaymentMethodsViewModel>(ManagePaymentMethodsViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PaymentMethodListScreen(viewModel) }
        // The list's dialogs: a card's delete confirmation, errors.
        viewModel.observeMessage(this, this)
        viewModel.onEnter()
    }

    /** The add-card screen: a saved card shows in the list, leaving it goes back to the list. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is ManagePaymentMethodsFlowAddPaymentMethodFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            fragment.getCreditCardBrandUseCase = GetCreditCardBrandUseCaseImpl()
            fragment.viewModelFactory = ViewModelFactory {
                component.managePaymentMethodsViewModel({ backToList(reload = true) }, { backToList(reload = false) })
            }
        }
    }

    /** The card processor's confirmation of a new card comes back here, for the add-card screen to finish. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filterIsInstance<ManagePaymentMethodsFlowAddPaymentMethodFragment>()
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun goToAddPaymentMethod() = runOnUiThread {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ManagePaymentMethodsFlowAddPaymentMethodFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun backToList(reload: Boolean) = runOnUiThread {
        supportFragmentManager.popBackStack()
        if (reload) viewModel.reload()
    }

    fun dismiss() = runOnUiThread { finish() }
}

package com.belronex.passengerapp.presentation.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.events.observeDialogEvents
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.navigation2.AddPaymentMethodDismissDialogRef
import app.navigation2.AddPaymentMethodDismissSheetRef
import app.payment.PaymentMethodsNavigator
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
    BaseViewModelActivity<ManagePaymentMethodsViewModel>(ManagePaymentMethodsViewModel::class.java), PaymentMethodsNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PaymentMethodListScreen(viewModel) }
        // The list's dialogs: a card's delete confirmation, errors.
        viewModel.observeDialogEvents(this, this)
        viewModel.onEnter()
    }

    /** The add-card screen: leaving it, with a card saved or not, goes back to the list, which is fetched again. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is ManagePaymentMethodsFlowAddPaymentMethodFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            fragment.getCreditCardBrandUseCase = GetCreditCardBrandUseCaseImpl()
            fragment.viewModelFactory = ViewModelFactory {
                component.managePaymentMethodsViewModel(AddPaymentMethodDismissSheetRef(this), AddPaymentMethodDismissDialogRef(this))
            }
        }
    }

    /** The card processor's confirmation of a new card comes back here, for the add-card screen to finish. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filterIsInstance<ManagePaymentMethodsFlowAddPaymentMethodFragment>()
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun goToAddPaymentMethod() = runOnUiThread {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ManagePaymentMethodsFlowAddPaymentMethodFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onAddPaymentMethodDismiss() = runOnUiThread {
        supportFragmentManager.popBackStack()
        viewModel.reload()
    }

    override fun onPaymentMethodsDismiss() = runOnUiThread { finish() }
}

package app.base

import androidx.fragment.app.Fragment
import app.di2.BaseViewModelActivity
import app.history2.HistoryConfirmationInjector
import app.di2.ComponentActivityBase
import app.profile.email.EmailInjector
import app.viewmodel2.AddPaymentMethodInjector
import app.viewmodel2.ManagePaymentMethodsInjector
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import main.ActivityInjector
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * An activity's component as Hilt fragment bases reach it: it builds a [FragmentInjectors] for each
 * fragment. The activity-level entry points it gathers (ComponentActivityBase) hand the activity to
 * the application component.
 */
class ActivityComponent(private val activity: CompatActivity) : ComponentActivityBase() {

    override fun inject(activity: CompatActivity) =
        EntryPointAccessors.fromApplication(activity.applicationContext, ActivityInjector::class.java).inject(activity)

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentInjectors(activity)
    }
}

/**
 * The fragment component: each injector the Hilt fragment bases call hands the fragment to its
 * host activity's injectFragment, where the view-model fragments are injected too. A Hilt base that
 * joins the build adds its injector interface here.
 */
class FragmentInjectors(private val activity: CompatActivity) : FragmentComponent, GeneratedComponent, EmailInjector,
    ManagePaymentMethodsInjector, AddPaymentMethodInjector, HistoryConfirmationInjector {

    override fun inject(fragment: EmailFragment) = (activity as BaseViewModelActivity<*>).injectFragment(fragment)

    override fun injectManagePaymentMethods(fragment: ManagePaymentMethodsFlowAddPaymentMethodFragment) = (activity as BaseViewModelActivity<*>).injectFragment(fragment)

    override fun injectAddPaymentMethod(fragment: AddPaymentMethodFlowAddPaymentMethodFragment) = (activity as BaseViewModelActivity<*>).injectFragment(fragment)

    override fun inject(historyConfirmationFragment: HistoryConfirmationFragment) = (activity as BaseViewModelActivity<*>).injectFragment(historyConfirmationFragment)
}

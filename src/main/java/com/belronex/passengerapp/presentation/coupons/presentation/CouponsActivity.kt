/*
 * Builds the coupons flow from a data-bound layout whose model comes from the base activity and is
 * started once it is bound. The activity also acts as the CouponsCoordinator: a CouponsFragment it
 * injects gets a factory that builds the active-promo-codes view model with a DismissCouponsRef to
 * this activity, and dismissCoupons ends the activity.
 */
package com.belronex.passengerapp.presentation.coupons.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ActivityManageCouponsFlowBinding
import app.coupons.CouponsCoordinator
import app.di2.AppComponent
import app.di2.BaseViewModelActivity
import app.di2.ViewModelFactory
import app.navigation2.DismissCouponsRef
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors
import flow.FragmentModel

/** The coupons flow of the menu: the coupon list, where a promo code is added; leaving it closes the flow. */
class CouponsActivity : BaseViewModelActivity<FragmentModel>(FragmentModel::class.java), CouponsCoordinator {

    lateinit var binding: ActivityManageCouponsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_coupons_flow, null, false)
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        setContentView(binding.root)
        viewModel.start()
    }

    override fun injectFragment(fragment: Fragment) {
        if (fragment is CouponsFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            // The lambda runs only when the fragment asks for its view model, not at injection
            // time.
            fragment.viewModelFactory = ViewModelFactory { component.activePromoCodesViewModel(DismissCouponsRef(this)) }
        }
    }

    /**
     * Callers may be on any thread; finish is run on the main thread.
     */
    override fun dismissCoupons() = runOnUiThread(::finish)
}

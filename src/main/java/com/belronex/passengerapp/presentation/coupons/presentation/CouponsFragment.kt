/*
 * Hosts the coupon screen as Compose content drawn by showCouponScreen from the fragment's view
 * model, and starts the view model with onEnter once the view exists.
 */
package com.belronex.passengerapp.presentation.coupons.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.coupon.showCouponScreen
import app.di2.ViewModelFragment
import promocodes.ActivePromoCodesViewModel

/** The customer's active coupons, with the field to add one by its promo code. */
class CouponsFragment : ViewModelFragment<ActivePromoCodesViewModel>(ActivePromoCodesViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base's returned view is discarded in favour of the ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { showCouponScreen(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so again after returning from the back stack.
        viewModel.onEnter()
    }
}

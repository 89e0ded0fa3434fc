package com.belronex.booking.presentation.offer.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.coupon.OfferCouponListViewModel
import app.coupon.showCouponScreen
import app.di2.ViewModelFragment
import sheet.SheetMode

/**
 * The offer's promo code screen: the coupon list with its own toolbar, filling the booking sheet.
 */
internal class OfferCouponListFragment :
    ViewModelFragment<OfferCouponListViewModel>(OfferCouponListViewModel::class.java) {

    override val preferredWidth: SheetMode
        get() = SheetMode.EXPANDED

    override val isFullScreen: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the Compose screen is the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { showCouponScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts the toolbar, resets the promo code field and fetches the coupons.
        viewModel.onEnter()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the list as viewed on every resume.
        viewModel.refresh()
    }
}

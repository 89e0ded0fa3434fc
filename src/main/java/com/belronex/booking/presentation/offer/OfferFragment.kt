/*
 * Shows booking offers in a Compose view inside a data-bound layout and handles the Google Pay
 * result. The view model comes from the activity's store, so fragments using that store share it.
 * onCreateView attaches observers for sheet commands, error dialogs, load state and offer shown,
 * all tied to the view lifecycle. It then calls onEnter on the shared view model and sets the
 * content, whose selection callback calls selectOffer. Every start calls onEnter and every resume
 * calls refresh, and Android runs onStart before onResume.
 */
package com.belronex.booking.presentation.offer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.booking.offer.BookingViewModel
import app.booking.offer.requestGooglePayPaymentMethodFromIntent
import app.booking.offer.OfferEventObserver
import booking.BookingFragment
import app.databinding.ComposeHostBinding
import app.net.LoadStateObserver
import app.notes.ui.OfferContent
import com.google.android.gms.wallet.PaymentData
import com.m7ride.passengerapp.booking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfferFragment : BookingFragment<BookingViewModel>(BookingViewModel::class.java) {

    override val viewModelStoreSafe get() = requireActivity().viewModelStore

    /**
     * The preferred width is read from the view model's sheet state each time it is used.
     */
    override val preferredWidth get() = viewModel.offerSheetState

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                // Only RESULT_OK is handled here. A cancelled or failed result does nothing.
                when (resultCode) {
                    Activity.RESULT_OK ->
                        intent?.let {
                            // If the intent holds no payment data, getFromIntent returns null and
                            // nothing happens.
                            PaymentData.getFromIntent(intent)?.run {
                                val paymentMethodDataJson: String = this.toJson()
                                // The request runs on the IO dispatcher in the view model's scope,
                                // so it is cancelled if the view model is cleared before it
                                // finishes.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.requestGooglePayPaymentMethodFromIntent(paymentMethodDataJson)
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<ComposeHostBinding>(
            inflater,
            R.layout.fragment_offer,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.sheetCommand.observe(
            viewLifecycleOwner,
            OfferEventObserver(this, 0)
        )
        viewModel.errorDialogEvent.observe(
            viewLifecycleOwner,
            OfferEventObserver(this, 1)
        )
        viewModel.loadState.observe(
            viewLifecycleOwner,
            LoadStateObserver()
        )
        viewModel.offerShown.observe(
            viewLifecycleOwner,
            OfferEventObserver(this, 3)
        )

        sharedViewModel.onEnter()
        binding.composeView.setContent {
            OfferContent(viewModel) {
                viewModel.selectOffer()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEnter()
    }
}

/*
 * Shows the driver-details screen. It inflates the layout, binds the view model and gives each of
 * three buttons a DriverDetailsClickListener with its own index. Two view-model states go to
 * DriverDetailsObserver instances, also indexed from zero. A rebind callback reports cancelled
 * rebinds to bookingViewModel. onResume refreshes the view model and onPause notifies it.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding

import com.m7ride.passengerapp.booking.R

import booking.BookingFragment

import app.databinding.BookingActionsBinding

import driverdetails.DriverDetailsClickListener
import driverdetails.DriverDetailsObserver
import driverdetails.DriverDetailsViewModel

class DriverDetailsFragment :
    BookingFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    companion object {

        /**
         * Base for two separate index sets, one for the click listeners and one for the observers,
         * so index 0 means progressButton for one and tipState for the other.
         */
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view the superclass returns is discarded; the binding root inflated below is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<BookingActionsBinding>(
            inflater, R.layout.fragment_driver_details, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@DriverDetailsFragment.viewModel)
            // Indices follow the button order: progressButton 0, primaryButton 1, secondaryButton
            // 2.
            progressButton.setOnClickListener(
                DriverDetailsClickListener(
                    this@DriverDetailsFragment,
                    defaultIndex
                )
            )
            primaryButton.setOnClickListener(
                DriverDetailsClickListener(
                    this@DriverDetailsFragment,
                    defaultIndex + 1
                )
            )
            secondaryButton.setOnClickListener(
                DriverDetailsClickListener(
                    this@DriverDetailsFragment,
                    defaultIndex + 2
                )
            )
            // A cancelled rebind of this binding forwards to bookingViewModel.notifyBookingCancelled().
            addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {

                // Data Binding calls onCanceled only when some registered callback's onPreBind
                // returns false; this callback keeps the default onPreBind, which returns true.
                override fun onCanceled(binding: ViewDataBinding) {
                    bookingViewModel.notifyBookingCancelled()
                }
            })
        }

        // Both observers use viewLifecycleOwner, so they are removed with the view.
        viewModel.tipState.observe(
            viewLifecycleOwner,
            DriverDetailsObserver(this, defaultIndex)
        )
        viewModel.driverState.observe(
            viewLifecycleOwner,
            DriverDetailsObserver(this, defaultIndex + 1)
        )
        // Runs after the click listeners, the rebind callback and the observers are in place.
        bookingViewModel.onEnter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

/*
 * Shows the pending-ride screen. It inflates the layout, binds the pending-ride view model and
 * sends rideEvent to a PendingRideObserver. On each resume it fills the tracking image if it is
 * empty. From API 24 on, that is an animated drawable started with a PendingRideAnimationCallback;
 * below API 24 it is a static image. It then refreshes the view model. onPause forwards to the
 * view model.
 */
package com.belronex.booking.presentation.elnovia.presentation.pending

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.m7ride.passengerapp.booking.R

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import booking.BookingFragment
import booking.PendingRideObserver

import app.databinding.FragmentPendingElnoViaBinding

import pendingride.PendingRideAnimationCallback
import app.pendingride.PendingRideViewModel

class PendingElnoViaFragment :
    BookingFragment<PendingRideViewModel>(PendingRideViewModel::class.java) {

    /**
     * Assigned in onCreateView; onResume reads it, so the view must exist before the fragment
     * resumes.
     */
    lateinit var binding: FragmentPendingElnoViaBinding

    companion object {

        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pending_ride_tracking, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setPendingRideViewModel(viewModel)
        }

        // Unlike the other screens, there is one observer and it gets no index.
        viewModel.rideEvent.observe(
            viewLifecycleOwner,
            PendingRideObserver(
                this
            )
        )
        bookingViewModel.onEnter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPaused()
    }

    override fun onResume() {
        super.onResume()

        binding.trackingImage.apply {

            // Only an empty image gets a drawable, so on later resumes the drawable already shown
            // is kept and is not restarted.
            if (drawable == null) {
                // Animated drawable from API 24 on, static image before that
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // create can return null; setImageDrawable(null) then leaves the image empty,
                    // avd?.start() does nothing, and the next resume tries again.
                    val avd = AnimatedVectorDrawableCompat.create(
                        requireContext(),
                        com.m7ride.passengerapp.R.drawable.avd_pending_cars
                    )?.apply {
                        registerAnimationCallback(PendingRideAnimationCallback(this@PendingElnoViaFragment, this))
                    }
                    setImageDrawable(avd)
                    avd?.start()
                } else {
                    // Context.getDrawable(Int) returns the static image used below API 24.
                    val drawable =
                        requireContext().getDrawable(com.m7ride.passengerapp.R.drawable.ic_pending_cars)
                    setImageDrawable(drawable)
                }
            }
        }
        // Refreshes after the image is set up; AssigningDriverFragment refreshes before its
        // drawable step.
        viewModel.refresh()
    }

    /**
     * Always returns false.
     */
    fun handleBackPressed() = false
}

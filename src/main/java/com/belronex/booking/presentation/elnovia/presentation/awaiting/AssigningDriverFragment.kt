/*
 * Shows the driver-search screen: it inflates the layout, binds it to the screen's view model and
 * routes each view-model stream to a RenriTroObserver tagged with its own index. The submit button
 * goes to a SubmitClickListener. On resume the screen refreshes the view model and, on the first
 * resume of a view, starts the ring animation on the icon. stopAnimation later stops that
 * animation.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.m7ride.passengerapp.booking.R

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import booking.BookingFragment

import app.databinding.ButtonStatusBinding

import renritro.AssigningDriverViewModel
import renritro.BindingImageTarget
import renritro.RenriTroObserver

import customfields.SubmitClickListener

class AssigningDriverFragment :
    BookingFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {

    /**
     * Assigned in onCreateView; onResume and stopAnimation read it, so calling either before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonStatusBinding

    companion object {

        /**
         * Base for the observer indices: the six streams get 0 to 5 in the order they are
         * registered, for example errorEvent gets 0 + 4 = 4.
         */
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view the superclass returns is discarded; the root of the binding inflated here is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_assigning_driver, container, false
        )
        binding.apply {
            // With a lifecycle owner set, LiveData used in the layout's binding expressions
            // updates the views only while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@AssigningDriverFragment.viewModel)
            submitButton.setOnClickListener(SubmitClickListener(this@AssigningDriverFragment))
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up when the view is recreated.
        viewModel.cancelEvent.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex)
        )
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex + 1)
        )
        viewModel.promptVisible.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex + 2)
        )
        viewModel.dismissEvent.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex + 3)
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex + 4)
        )
        viewModel.driverFoundEvent.observe(
            viewLifecycleOwner,
            RenriTroObserver(this, defaultIndex + 5)
        )
        // Runs only after every observer is attached.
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
        // The search animation loops while the screen shows (stopAnimation ends it).
        if (binding.iconImage.drawable == null) {
            // create returns null if the resource cannot be loaded; the icon then stays empty and
            // the next resume tries again.
            AnimatedVectorDrawableCompat.create(requireContext(), com.m7ride.passengerapp.R.drawable.avd_rings)?.let {
                it.registerAnimationCallback(BindingImageTarget(this, it))
                binding.iconImage.setImageDrawable(it)
                it.start()
            }
        }
    }

    /**
     * Acts only when the icon holds an AnimatedVectorDrawableCompat. Any other drawable, or none, is left
     * untouched.
     */
    fun stopAnimation() {
        when (val drawable = binding.iconImage.drawable) {
            is AnimatedVectorDrawableCompat -> {
                // Clear the animation callbacks on the framework drawable, or on the compat state
                drawable.clearAnimationCallbacks()
                drawable.stop()
            }
        }
    }

    /**
     * Always returns false.
     */
    fun handleBackPressed(): Boolean = false
}

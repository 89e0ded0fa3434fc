package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.m7ride.passengerapp.booking.R

import g4.d_2

import booking.BookingFragment

import app.databinding.ButtonStatusBinding

import renritro.AssigningDriverViewModel
import renritro.RenriTroObserver

import customfields.SubmitClickListener

class AssigningDriverFragment :
    BookingFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {

    /**
     * Kept as a field because stopAnimation reads the icon after onCreateView. Calling
     * stopAnimation before inflation throws, since the lateinit is unset.
     */
    lateinit var binding: ButtonStatusBinding

    companion object {

        /**
         * Each observer below gets its own offset from this base, 0 to 5. Changing the base shifts
         * every index.
         */
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_assigning_driver, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AssigningDriverFragment.viewModel
            submitButton.setOnClickListener(SubmitClickListener(this@AssigningDriverFragment))
        }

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
        bookingViewModel.onEnter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paused here and refreshed in onResume, so the view model's work follows the visible
        // lifetime of the fragment.
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Acts only when the icon holds a d_2 drawable. Any other drawable, or none, is left
     * untouched.
     */
    fun stopAnimation() {
        when (val drawable = binding.iconImage.drawable) {
            is d_2 -> {
                // Clear the animation callbacks on the framework drawable, or on the compat state
                drawable.c?.apply {
                    val avd = this as AnimatedVectorDrawable
                    avd.clearAnimationCallbacks()
                } ?: run {
                    // Without c, the listener y is removed from d.c and then nulled, so a second
                    // call skips removal. z1 is emptied as well.
                    drawable.apply {
                        y?.also {
                            d.c.removeListener(it)
                            y = null
                        }
                        z1?.clear()
                    }
                }
                // Stopped only after the callbacks are gone, so they are not notified of this
                // stop.
                drawable.stop()
            }
        }
    }

    /**
     * Always returns false for back presses on this screen.
     */
    override fun handleBackPressed(): Boolean = false
}

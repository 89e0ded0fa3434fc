/*
 * Waiting-for-confirmation screen built on BaseConfirmationFragment with a LongWaitViewModel. It
 * names MapSummaryFragment as its dialog class and, once the view is created, calls onEnter on a
 * BookingViewModel scoped to the host activity. That view model is built with
 * sharedViewModelFactory.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import app.di2.ViewModelFactory

import app.booking.ui.BookingViewModel

import app.confirmation.BaseConfirmationFragment

import app.map.MapBaseFragment
import app.map.MapSummaryFragment

import renritro.LongWaitViewModel

class WaitingConfirmationFragment :
    BaseConfirmationFragment<LongWaitViewModel>(LongWaitViewModel::class.java) {

    override fun getDialogClass(): Class<out MapBaseFragment> = MapSummaryFragment::class.java

    /**
     * Must be set before bookingViewModel is first read, because the lazy activityViewModels lookup uses
     * it.
     */
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>
    /**
     * activityViewModels scopes the instance to the activity, so other fragments in the same
     * activity that use the same lookup share it.
     */
    private val bookingViewModel by activityViewModels<BookingViewModel> { sharedViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading bookingViewModel here is the first read, so sharedViewModelFactory must already
        // be assigned.
        bookingViewModel.onEnter()
    }
}

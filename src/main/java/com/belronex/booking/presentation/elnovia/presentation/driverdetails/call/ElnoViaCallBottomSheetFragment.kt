/*
 * Bottom-sheet dialog for calling the driver. It binds a TextItemViewModel as the layout's item
 * and sends clicks on the subtitle and title to CallBottomSheetClickListener with indices 0 and 1.
 * When the sheet is cancelled, it runs the view model's cancelAction. The view model's onEnter
 * runs once the view is set up.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.m7ride.passengerapp.booking.R

import app.di2.BaseBottomSheetDialog

import app.databinding.TwoTextBinding

import elnovia.CallBottomSheetClickListener
import elnovia.TextItemViewModel

class ElnoViaCallBottomSheetFragment :
    BaseBottomSheetDialog<TextItemViewModel>(TextItemViewModel::class.java) {

    companion object {

        const val defaultIndex = 0
    }

    /**
     * onCancel runs when the dialog is cancelled, for example by back or by tapping outside, but
     * not on a plain dismiss(); cancelAction runs after the superclass handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().cancelAction.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TwoTextBinding>(
            inflater, R.layout.fragment_ride_tracking_call_bottom_sheet, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setItem(getViewModel())
            // subtitleText gets index 0 and titleText gets index 1.
            subtitleText.setOnClickListener(
                CallBottomSheetClickListener(
                    this@ElnoViaCallBottomSheetFragment,
                    defaultIndex
                )
            )
            titleText.setOnClickListener(
                CallBottomSheetClickListener(
                    this@ElnoViaCallBottomSheetFragment,
                    defaultIndex + 1
                )
            )
        }
        // Runs after both click listeners are attached.
        getViewModel().onEnter()
        return binding.root
    }
}

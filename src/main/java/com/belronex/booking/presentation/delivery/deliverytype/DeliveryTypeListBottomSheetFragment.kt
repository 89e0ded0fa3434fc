/*
 * Shows the delivery type list in a bottom sheet whose view model is resolved from the class given
 * to the base dialog. onCreateView inflates the data-bound layout and points the list adapter at
 * the view model's cells. It then starts watching the view model's state for confirmation and
 * calls onEnter. Each resume refreshes the view model, and a cancel calls onClose.
 */
package com.belronex.booking.presentation.delivery.deliverytype

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.deliverytype.DeliveryTypeAdapter
import app.booking.deliverytype.DeliveryTypeListViewModel
import app.databinding.DeliveryTypeListBindingBase
import app.di2.BaseBottomSheetDialog
import com.m7ride.passengerapp.booking.R

internal class DeliveryTypeListBottomSheetFragment :
    BaseBottomSheetDialog<DeliveryTypeListViewModel>(DeliveryTypeListViewModel::class.java) {

    private lateinit var binding: DeliveryTypeListBindingBase
    private lateinit var adapter: DeliveryTypeAdapter

    /**
     * Cancelling the sheet, for example with back or a tap outside, runs the base handling first
     * and then closes the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delivery_type_list_bottom_sheet,
            container,
            false
        )
        // The adapter gets a function, not a list, so it reads the view model's current delivery
        // type cells each time it calls it.
        adapter = DeliveryTypeAdapter { getViewModel().deliveryTypeCells.value.orEmpty() }
        binding.apply {
            // Tying the binding to the view lifecycle stops LiveData-bound values from updating
            // the layout once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            listModel = getViewModel()
            recyclerView.adapter = adapter
        }
        observeConfirmation(getViewModel().stateLiveData)
        getViewModel().onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the list is refreshed after each pause
        // and not only when first shown.
        getViewModel().refresh()
    }
}

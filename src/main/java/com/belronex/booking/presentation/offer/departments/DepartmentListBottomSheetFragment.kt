package com.belronex.booking.presentation.offer.departments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.deliverytype.DeliveryTypeAdapter
import app.databinding.DepartmentListBinding
import app.di2.BaseBottomSheetDialog
import com.m7ride.passengerapp.booking.R
import department.DepartmentListViewModel

/**
 * Sheet listing the departments the booking can be charged to; tapping one submits it.
 */
internal class DepartmentListBottomSheetFragment :
    BaseBottomSheetDialog<DepartmentListViewModel>(DepartmentListViewModel::class.java) {

    private lateinit var binding: DepartmentListBinding
    private lateinit var adapter: DeliveryTypeAdapter

    /**
     * Back press or a touch outside the sheet closes it without a department.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().onExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_department_list_bottom_sheet,
            container,
            false
        )
        // The binding only notifies the adapter when items change, so the adapter reads the
        // current rows on every call.
        adapter = DeliveryTypeAdapter { getViewModel().items.value.orEmpty() }
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(getViewModel())
            list.adapter = adapter
        }
        getViewModel().onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}

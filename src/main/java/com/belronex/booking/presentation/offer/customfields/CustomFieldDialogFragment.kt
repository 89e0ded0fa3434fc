package com.belronex.booking.presentation.offer.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.ui.BookingClickListener
import app.databinding.ToolbarRecyclerBinding
import app.di2.FullScreenDialogFragment
import com.m7ride.passengerapp.booking.R
import customfield.CustomFieldAdapter
import customfields.CustomFieldsViewModel

/**
 * Full-screen form with one row per custom field of the booking. The toolbar's menu item submits
 * the fields, its navigation icon and back leave the form.
 */
internal class CustomFieldDialogFragment :
    FullScreenDialogFragment<CustomFieldsViewModel>(CustomFieldsViewModel::class.java) {

    private lateinit var binding: ToolbarRecyclerBinding
    private lateinit var adapter: CustomFieldAdapter

    override fun getTheme(): Int = dialogTheme

    /**
     * Back press or an outside tap leaves the form the same way as the navigation icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_field_dialog, container, false)
        // The adapter reads the current fields on every call, so a posted list shows once it is
        // notified.
        adapter = CustomFieldAdapter { viewModel.fieldsLiveData.value.orEmpty() }
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
            recyclerView.adapter = adapter
            toolbar.inflateMenu(R.menu.menu_custom_field_dialog_fragment)
            toolbar.setOnMenuItemClickListener(BookingClickListener(this@CustomFieldDialogFragment))
            toolbar.setNavigationOnClickListener {
                viewModel.onExit()
            }
        }
        viewModel.fieldsLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracks the form as viewed on every resume.
        viewModel.refresh()
    }
}

/*
 * Runs the delivery order form: it inflates a data-bound layout, hooks each tappable control and
 * two view-model LiveData streams to index-tagged listener and observer objects, then asks the
 * view model to load. getViewModelStoreSafe supplies the activity's store, and each resume asks
 * the view model to refresh. A payment result from onActivityResult is turned into JSON and passed
 * to the view model on an IO coroutine. showFieldError sets or clears a field's inline error and
 * can scroll the form to it.
 */
package com.belronex.booking.presentation.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingBaseFragment
import app.databinding.DeliveryOrderBindingBase
import app.delivery.DeliveryOrderClickListener
import app.delivery.DeliveryOrderObserver
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.GooglePayIntentJob
import app.net.hideKeyboard
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryOrderFragment :
    BookingBaseFragment<DeliveryOrderViewModelImpl>(DeliveryOrderViewModelImpl::class.java) {

    /**
     * Set only in onCreateView; onDestroy checks isInitialized before using it.
     */
    lateinit var binding: DeliveryOrderBindingBase

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.m7ride.passengerapp.booking.R.layout.fragment_delivery_order,
            container,
            false
        )
        // Ties the layout's LiveData bindings to the view lifecycle, so they update while the view
        // exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = getViewModel()

        // Each control gets a distinct index for the shared listener type.
        binding.toolbar.setNavigationOnClickListener(DeliveryOrderClickListener(this, 0))

        binding.deliveryAddressEditText.setOnClickListener(DeliveryOrderClickListener(this, 1))
        binding.paymentMethodEditText.setOnClickListener(DeliveryOrderClickListener(this, 2))
        binding.pickupAddressEditText.setOnClickListener(DeliveryOrderClickListener(this, 3))
        binding.typeLayout.setOnClickListener(DeliveryOrderClickListener(this, 4))
        binding.pickupDateEditText.setOnClickListener(DeliveryOrderClickListener(this, 5))
        binding.orderButton.setOnClickListener(DeliveryOrderClickListener(this, 6))

        // Both streams are observed with the view lifecycle owner, so the observers are removed
        // when the view is destroyed and not stacked again on recreation.
        getViewModel().requestState.observe(viewLifecycleOwner, DeliveryOrderObserver(this, 0))
        getViewModel().sectionVisibility.observe(viewLifecycleOwner, DeliveryOrderObserver(this, 1))

        // Called after every listener and observer is attached, so state the load emits reaches
        // the observers.
        getViewModel().load()
        return binding.root
    }

    override fun getSoftInputMode(): Int? {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * Uses binding from onCreateView only when it was set; otherwise nothing is hidden.
     */
    override fun onDestroy() {
        if (this::binding.isInitialized) binding.root.hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreateView has already called
        // load.
        getViewModel().refresh()
    }

    override fun getViewModelStoreSafe(): ViewModelStore {
        // The activity's store lets the view model outlive this fragment and be shared with other
        // users of that store.
        return requireActivity().viewModelStore
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 555 with RESULT_OK is handled; a null intent or one that yields no
        // PaymentData leaves the let blocks empty and nothing runs.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                val paymentData = data?.let { PaymentData.getFromIntent(it) }
                paymentData?.let {
                    val viewModel = getViewModel()
                    val paymentDataJson = paymentData.toJson()
                    // viewModelScope cancels the job when the view model is cleared, and
                    // Dispatchers.IO keeps the payment work off the main thread.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = GooglePayIntentJob(viewModel, paymentDataJson, null),
                    )
                }
            }
        }
    }

    // Returns false only when the error is shown without scrolling to the field
    fun showFieldError(
        textInputLayout: TextInputLayout,
        isVisible: Boolean,
        scroll: Boolean,
    ): Boolean {
        return if (isVisible) {
            textInputLayout.error =
                getString(com.m7ride.passengerapp.R.string.delivery_form_inline_error_message)
            if (!scroll) {
                return false
            }
            // top is in the parent's coordinates, so the scroll target is the field's offset
            // within its direct parent.
            binding.scrollView.scrollTo(0, textInputLayout.top)
            true
        } else {
            // A null error clears the message on a field that was flagged before.
            textInputLayout.error = null
            true
        }
    }
}

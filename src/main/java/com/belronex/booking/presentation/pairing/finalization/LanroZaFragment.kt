/*
 * Runs the pairing finalization screen. Its view model is kept in the activity's store, so it
 * outlives this fragment. Creating the view binds the layout, wires four buttons and two LiveData
 * streams to listeners and observers told apart by index, calls onEnter, and arranges a refresh
 * for when the payment sheet closes. A successful Google Pay result is converted to JSON and
 * handed to the view model on an IO coroutine. The view model refreshes on every resume and on
 * each uncovering of this screen's back stack entry.
 */
package com.belronex.booking.presentation.pairing.finalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.di2.ViewModelFragment
import com.google.android.gms.wallet.PaymentData
import com.m7ride.passengerapp.booking.R
import databinding.FragmentPairingFinalizationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanroza.LanroZaClickListener
import lanroza.LanroZaObserver
import lanroza.LanroZaViewModelImpl

class LanroZaFragment :
    ViewModelFragment<LanroZaViewModelImpl>(LanroZaViewModelImpl::class.java) {

    private lateinit var binding: FragmentPairingFinalizationBinding

    /**
     * Returning the activity's store means the same view model instance survives this fragment
     * being destroyed and recreated within that activity.
     */
    override val viewModelStoreSafe: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; cancelled or failed results, and request codes other than the
        // one below, are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Google Pay payment data result
                    555 -> {
                        // A null intent, or one from which no payment data can be read, is dropped
                        // without notice.
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                val paymentDataJson = paymentData.toJson()
                                // Launched in the view model's scope on the IO dispatcher, so
                                // sending the token continues independently of this view.
                                viewModel.run { viewModelScope.launch(Dispatchers.IO) { sendGooglePayToken(paymentDataJson) } }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_finalization, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(LanroZaClickListener(this, 0))
        binding.payButton.setOnClickListener(LanroZaClickListener(this, 1))
        binding.addressButton.setOnClickListener(LanroZaClickListener(this, 2))
        binding.cancelButton.setOnClickListener(LanroZaClickListener(this, 3))
        viewModel.dialogLiveData.observe(viewLifecycleOwner, LanroZaObserver(this, 0))
        viewModel.eventsLiveData.observe(viewLifecycleOwner, LanroZaObserver(this, 1))
        // Called on every view creation, including when the view is rebuilt after the fragment
        // returns from the back stack.
        viewModel.onEnter()
        refreshWhenUncovered()

        return binding.root
    }

    /**
     * The payment methods open over this screen as a sheet, which leaves it resumed: once its back
     * stack entry is resumed again (the sheet gone), the screen is refreshed as on a resume.
     */
    private fun refreshWhenUncovered() {
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack.
        val entry = findNavController().getBackStackEntry(R.id.nav_graph_booking_pairing_finalization).lifecycle
        // Adding the observer replays ON_CREATE, ON_START and ON_RESUME while covered is still
        // false, so nothing runs then. Only a later ON_PAUSE followed by ON_RESUME triggers one
        // refresh.
        var covered = false
        val uncovered = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) covered = true
            if (event == Lifecycle.Event.ON_RESUME && covered) {
                covered = false
                viewModel.refresh()
            }
        }
        entry.addObserver(uncovered)
        // The back stack entry can outlive this view. Removing the observer when the view is
        // destroyed keeps a recreated view from adding a second one that would refresh twice.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) entry.removeObserver(uncovered)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

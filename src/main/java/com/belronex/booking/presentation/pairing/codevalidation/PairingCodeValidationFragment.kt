/*
 * Shows the pairing code validation screen: it binds the layout to the view model, wires the
 * toolbar and submit clicks, and stores the navigation arguments in the view model. From those
 * arguments it publishes the driver's photo URL, name and vehicle description as driverInfo.
 * Observing driverInfo starts a Picasso load of the photo. Until the photo arrives, onResume puts
 * a looping rings animation in the same image view. The view model's input-enabled state is
 * observed, and every resume asks the view model to refresh.
 */
package com.belronex.booking.presentation.pairing.codevalidation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.di2.ViewModelFragment
import app.booking.ui.BookingClickListener
import booking.InputEnabledObserver
import app.pairing.codevalidation.CodeValidationDriverInfoViewModel
import app.pairing.codevalidation.DriverImageLoadCallback
import app.pairing.codevalidation.PairingCodeClickListener
import app.pairing.codevalidation.PairingCodeValidationFragmentArgs
import app.pairing.codevalidation.PairingCodeValidationViewModel
import com.m7ride.passengerapp.booking.R
import com.squareup.picasso.Picasso
import app.presentation.common.PropertyWithVisibility
import databinding.FragmentPairingCodeValidationBinding
import app.net.hideKeyboard
import trip.describe

class PairingCodeValidationFragment : ViewModelFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    lateinit var binding: FragmentPairingCodeValidationBinding

    /** The driver's photo as Picasso loads it, kept here since Picasso holds its targets weakly. */
    private var driverPhoto: DriverImageLoadCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_code_validation, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.inflateMenu(R.menu.menu_pairing_code_validation_fragment)
        binding.toolbar.setOnMenuItemClickListener(BookingClickListener(this))
        // Navigation and submit share one listener class, told apart by the index passed with the
        // fragment.
        binding.toolbar.setNavigationOnClickListener(PairingCodeClickListener(this, 0))
        binding.submitButton.setOnClickListener(PairingCodeClickListener(this, 1))
        viewModel.isInputEnabled.observe(viewLifecycleOwner, InputEnabledObserver(this))

        val args: PairingCodeValidationFragmentArgs by navArgs()
        val pairingInfo = args.pairingInfo
        val pairingIntentId = args.pairingIntentId

        // These must be stored first, because the vehicle is read back from viewModel.pairingInfo
        // just below.
        viewModel.pairingInfo = pairingInfo
        viewModel.pairingIntentId = pairingIntentId

        val driver = pairingInfo.driver
        val vehicle = viewModel.pairingInfo.vehicle

        // Each text is visible only when it is non-empty. For example, a null driver gives a null
        // name, so isNullOrEmpty is true and the visibility is false.
        viewModel.driverInfo.postValue(
            CodeValidationDriverInfoViewModel(
                driver?.photoUrl,
                PropertyWithVisibility(driver?.name, !(driver?.name.isNullOrEmpty())),
                PropertyWithVisibility(vehicle?.describe(), !vehicle?.describe().isNullOrEmpty())
            )
        )

        // LiveData delivers its latest value to a newly active observer, so the photo load still
        // runs for the value posted above, and again on every later change.
        viewModel.driverInfo.observe(viewLifecycleOwner) { loadDriverPhoto(it.driverImageUrl) }

        return binding.root
    }

    /** The driver's photo takes the rings' place once Picasso has it; without one the rings stay. */
    private fun loadDriverPhoto(url: String?) {
        if (url.isNullOrEmpty()) return
        // The callback reads the driverPhoto field rather than photo, so the drawable it sets
        // comes from whichever load is stored there last.
        val photo = DriverImageLoadCallback(this) { driverPhoto?.drawable?.let(binding.driverImage::setImageDrawable) }
        driverPhoto = photo
        Picasso.get().load(url).into(photo)
    }

    override fun onDestroy() {
        // The binding is only assigned in onCreateView, so this check keeps onDestroy from
        // throwing when no view was ever created.
        if (this::binding.isInitialized) {
            binding.root.hideKeyboard()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // An empty image view means no driver photo has been set yet. Once the photo is in place,
        // later resumes leave it untouched.
        if (binding.driverImage.drawable == null) {
            val animatedVectorDrawable = AnimatedVectorDrawableCompat.create(requireContext(), com.m7ride.passengerapp.R.drawable.avd_rings)
            // create returns a nullable drawable, so every use is null-safe; on null, the view
            // gets no image.
            animatedVectorDrawable?.start()

            // Restarts the animation whenever it ends
            animatedVectorDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    animatedVectorDrawable.start()
                }
            })
            binding.driverImage.setImageDrawable(animatedVectorDrawable)
        }

        // Refreshes on every resume, whether or not the rings were just started.
        viewModel.refresh()
    }
}

/*
 * Abstract confirmation screen that inflates a data-bound layout, wires four buttons, observes two
 * view-model event streams and hosts a map child fragment whose class subclasses choose. The view
 * model must be both a TabsViewModel and a ConfirmationViewModel. It is bound to the layout and
 * driven by lifecycle callbacks: onEnter once the view exists, refresh on every resume and
 * onFragmentPaused on pause. The map fragment is reused if the child fragment manager already
 * holds one in the container, otherwise created and added. It is then passed to the observer of
 * error events.
 */
package app.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FragmentConfirmationBinding
import app.di2.ObserverHandler
import app.di2.ViewModelFragment
import app.map.MapBaseFragment
import app.presentation.common.TabsViewModel
import com.m7ride.passengerapp.R

abstract class BaseConfirmationFragment<T>(viewModelClass: Class<T>) : ViewModelFragment<T>(viewModelClass)
        where T : TabsViewModel, T : ConfirmationViewModel {
    /**
     * Gives the map fragment class to create when the container holds none; it is instantiated
     * reflectively in onCreateView.
     */
    protected abstract fun getDialogClass(): Class<out MapBaseFragment>

    companion object {
        // Flag handed to the MapStateObserver that observes error events.
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called for its setup only; its returned view is not used, and the binding root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentConfirmationBinding>(inflater, R.layout.fragment_confirmation, container, false)
            .apply {
                // Ties bound LiveData to the view lifecycle, so updates stop when the view is
                // destroyed even if the fragment lives on.
                lifecycleOwner = this@BaseConfirmationFragment.viewLifecycleOwner
                viewModel = this@BaseConfirmationFragment.viewModel
                // Each button gets its own index, 0 to 3, in the order confirm, cancel, retry,
                // back.
                confirmButton.setOnClickListener(MapClickListener(this@BaseConfirmationFragment, 0))
                cancelButton.setOnClickListener(MapClickListener(this@BaseConfirmationFragment, 1))
                retryButton.setOnClickListener(MapClickListener(this@BaseConfirmationFragment, 2))
                backButton.setOnClickListener(MapClickListener(this@BaseConfirmationFragment, 3))
            }

        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverHandler(this))

        // newInstance needs an accessible no-argument constructor on the dialog class, or it throws.
        val mapFragment = childFragmentManager.findFragmentById(binding.mapContainer.id) as? MapBaseFragment
            ?: getDialogClass().newInstance().also {
                childFragmentManager.beginTransaction()
                    .add(binding.mapContainer.id, it)
                    .commit()
            }
        // Registered after the map fragment is obtained, because the observer holds that instance.
        viewModel.errorEvents.observe(viewLifecycleOwner, MapStateObserver(mapFragment, DEFAULT_FLAG))

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the observers registered there already exist when onEnter is
        // called.
        viewModel.onEnter()
    }

    override val isEditFavouriteScreen: Boolean
        get() = true

    /**
     * Subclasses may override to supply another string resource for the cancel dialog title.
     */
    open fun getCancelTitle(): Int = R.string.elnoVia_dialog_title_cancel

    open fun getCancelButtonText(): Int = R.string.elnoVia_dialog_text_cancel
}

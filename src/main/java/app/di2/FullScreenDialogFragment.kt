/*
 * Base full-screen dialog whose view model, of the given class, is built lazily in the fragment's
 * own store using a factory. The factory is set during the activity's injection in onAttach,
 * before onViewCreated first reads viewModel. The view model's address, dialog and toast events
 * are then observed on the view lifecycle. The view also gets a night-mode background and a
 * window-insets listener.
 */
package app.di2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.events.observeDialogEvents
import app.events.observeToastMessages
import app.presentation.common.TabsViewModel
import app.presentation.common.isNightMode
import app.presentation.common.resolveThemeAttr
import app.transport.DispatchingCallback
import app.ui.LoadingDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes
import com.m7ride.passengerapp.R

abstract class FullScreenDialogFragment<T : TabsViewModel>(private val viewModelClass: Class<T>) : DialogFragment() {
    /**
     * This is lateinit, so reading viewModel before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<T>
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Created on first read and cached by this fragment's ViewModelStore, so it lasts across
     * configuration changes.
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass]
    }

    /**
     * Uses the light style unless an attached activity reports night mode, including when there is
     * no activity.
     */
    val dialogTheme: Int
        get() = if (activity?.isNightMode() == true) R.style.FullScreenDialog_Dark else R.style.FullScreenDialog_Light

    override fun onAttach(context: Context) {
        // After the base attach, the host is cast, which throws ClassCastException unless it is a
        // BaseViewModelActivity.
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new LoadingDialog is made each time the view is created.
        loadingDialog = LoadingDialog(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are bound to viewLifecycleOwner, so they stop with the view and a
        // recreated view registers them again.
        viewModel.addressEvents.observe(
            viewLifecycleOwner, ObserverHandler(this)
        )
        viewModel.observeDialogEvents(context, viewLifecycleOwner)
        viewModel.observeToastMessages(context, viewLifecycleOwner)

        // In night mode, tint the background with the elevation overlay colour
        context?.let { ctx ->
            if (ctx.isNightMode()) {
                val color = ctx.resolveThemeAttr(R.attr.colorSurface)
                val elevation = MaterialAttributes.resolveBoolean(ctx, R.attr.elevationOverlayEnabled, false)
                val overlayColor = MaterialColors.getColor(ctx, R.attr.elevationOverlayColor, 0)
                val surfaceColor = MaterialColors.getColor(ctx, R.attr.colorSurface, 0)
                val density = ctx.resources.displayMetrics.density
                val appbar = 0f
                val finalAlpha = Color.alpha(color) // bg alpha

                // Alpha is set to opaque for layering, and the original alpha (finalAlpha) is put
                // back on the result.
                val opaqueColor = ColorUtils.setAlphaComponent(color, 255)
                val overlay = MaterialColors.layer(opaqueColor, overlayColor, appbar)

                val elevatedColor = ColorUtils.setAlphaComponent(overlay, finalAlpha)
                this.view?.setBackgroundColor(elevatedColor)
            }
        }

        // Insets are handled in every mode, not only at night.
        val insetsCallback = DispatchingCallback(view)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    companion object {
        private const val NO_THEME = 0
    }
}

/*
 * Base fragment for screens backed by a TabsViewModel subclass. onAttach runs the host activity's
 * injection and creates the banner controller, and onCreateView makes the loading dialog and
 * starts observing address events. onViewCreated then adds observers for dialogs, toasts and
 * analytics banners. The view model is built lazily through viewModelStoreSafe, so a subclass can
 * change the store it lives in. Each banner event becomes a Snackbar held on the controller, which
 * onDestroyView dismisses. Open properties give layout and behaviour defaults for subclasses to
 * override.
 */
package app.di2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.events.observeDialogEvents
import app.events.observeToastMessages
import app.net.Event
import app.net.safeLet
import app.presentation.common.TabsViewModel
import sheet.SheetMode
import app.ui.LoadingDialog
import app.ui.SnackbarActionHandler
import app.ui.SnackbarCallback
import app.ui.SnackbarController
import com.google.android.material.snackbar.Snackbar
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment

abstract class ViewModelFragment<T : TabsViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    /**
     * This is lateinit and must be set before viewModel is first read, which here happens in
     * onCreateView.
     */
    lateinit var viewModelFactory: ViewModelFactory<T>

    /** Set by the booking activity: the factory of its activity-wide view model, which its screens share. */
    lateinit var mainViewModelProvider: ViewModelFactory<*>
    @JvmField
    var loadingDialog: LoadingDialog? = null
    lateinit var bannerDialog: SnackbarController

    /**
     * Created lazily and cached, in the store returned by viewModelStoreSafe, which defaults to
     * this fragment's own store.
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStoreSafe, viewModelFactory)[viewModelClass]
    }

    open val preferredWidth: SheetMode
        get() = SheetMode.WRAP

    open val anchorView: View?
        get() = null

    open val secondaryAnchorView: View?
        get() = null

    open val isBannerEnabled: Boolean
        get() = false

   open val isBackEnabled: Boolean
       get() = true

    open val isFullScreen: Boolean
        get() = false

    open fun requestDismiss() {
        viewModel.requestDismiss()
    }

    open fun getScreenOffset(windowHeight: Float): Int {
        return 0
    }

    /**
     * Reads the current mode from the activity window, and is null when the fragment has no
     * activity.
     */
    open val softInputMode: Int?
        get() = activity?.window
            ?.attributes
            ?.softInputMode

    open val isEditFavouriteScreen get() = this is EditFavouriteFragment
    open val isKeyboardAdjusting: Boolean get() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only EditFavouriteFragment takes over back presses, sending them to requestDismiss, and
        // the callback is removed along with the view.
        if (isEditFavouriteScreen){
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requestDismiss()
                    }
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
        // Created on every attach, before any view exists, because onDestroyView reads it.
        bannerDialog = SnackbarController(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        loadingDialog = LoadingDialog(context)

        viewModel.addressEvents.observe(
            viewLifecycleOwner, ObserverHandler(this)
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismisses any banner that is still showing before the view goes away.
        bannerDialog.snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeDialogEvents(context, viewLifecycleOwner)
        viewModel.observeToastMessages(context, viewLifecycleOwner)
        viewModel.analyticsEvents.observe(viewLifecycleOwner, BannerObserver())
    }

    inner class BannerObserver : Observer<Event<DialogEvent>?> {
        override fun onChanged(value: Event<DialogEvent>?) {
            // Unwraps the event, and a null value or null content shows nothing.
            value?.getContentIfNotHandled()?.let { event ->
                bannerDialog.view = secondaryAnchorView
                // Copies the event's fields onto the shared controller, which then holds this
                // banner's settings.
                bannerDialog.anchor = anchorView
                bannerDialog.duration = event.length
                bannerDialog.dismissible = event.dismissable
                bannerDialog.messageRes = event.titleResId
                bannerDialog.message = event.title
                bannerDialog.actionTextRes = event.descriptionResId
                bannerDialog.actionText = event.description
                bannerDialog.onActionClick = event.positiveAction
                bannerDialog.onShown = event.negativeAction
                bannerDialog.onDismissed = event.action

                val controller = bannerDialog
                var snackbar: Snackbar? = null
                // With no parent view (secondaryAnchorView defaults to null), no Snackbar is built
                // and controller.snackbar becomes null.
                val parent = controller.view
                if (parent != null) {
                    // Resource text takes priority, then plain text, then an empty string; for
                    // example, a null messageRes with message "Hi" gives "Hi".
                    val message = controller.messageRes?.let { controller.context.getString(it) }
                        ?: controller.message
                        ?: ""
                    // Only INDEFINITE keeps the bar showing, and every other duration becomes
                    // LENGTH_SHORT.
                    val length = when (controller.duration) {
                        Duration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
                        else -> Snackbar.LENGTH_SHORT
                    }
                    val bar = Snackbar.make(parent, message, length)
                    val actionText = controller.actionTextRes?.let { bar.context.getString(it) }
                        ?: controller.actionText
                    safeLet(actionText, controller.onActionClick, SnackbarActionHandler(bar, actionText))
                    // When anchorView is set, the bar is anchored to it.
                    controller.anchor?.let { bar.setAnchorView(it) }
                    // Without this behavior the banner could be swiped away
                    if (!controller.dismissible) {
                        bar.setBehavior(SnackbarController.SwipeDisabledBehavior())
                    }
                    bar.addCallback(SnackbarCallback(controller))
                    snackbar = bar
                }
                // Stored here so that onDestroyView can dismiss it later.
                controller.snackbar = snackbar
                snackbar?.show()
            }
        }
    }

    /**
     * Open hook that lets subclasses return a different store, so the view model is held
     * elsewhere.
     */
    open val viewModelStoreSafe: ViewModelStore
        get() {
           return viewModelStore
        }

    companion object {
        private const val NO_THEME = 0
    }
}

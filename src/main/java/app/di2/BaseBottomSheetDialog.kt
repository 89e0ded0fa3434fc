/*
 * Base for bottom-sheet dialog fragments that share a fragment-scoped TabsViewModel subtype built
 * by an injected factory. On attach, the host activity injects the fragment. The view model is
 * created lazily on first use, so viewModelFactory has to be set by then. Creating the view hooks
 * up address events, and view creation wires dialog events and toasts, all tied to the view's
 * lifecycle so observers stop when the view is destroyed.
 */
package app.di2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.presentation.common.ConfirmState
import app.presentation.common.TabsViewModel
import app.events.observeDialogEvents
import app.events.observeToastMessages
import app.ui.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog<T : TabsViewModel>(val viewModelClass: Class<T>) :
    BottomSheetDialogFragment() {

    lateinit var loader: LoadingDialog
    lateinit var viewModelFactory: ViewModelFactory<T>
    /**
     * Built on the first getViewModel call and kept in this fragment's ViewModelStore, so later
     * calls reuse the same instance.
     */
    val viewModelDelegate = lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[viewModelClass]
    }

    fun getViewModel(): T = viewModelDelegate.value

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host is not a BaseViewModelActivity.
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loader = LoadingDialog(context)

        getViewModel().addressEvents.observe(viewLifecycleOwner, ObserverHandler(this))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().observeDialogEvents(context, viewLifecycleOwner)
        getViewModel().observeToastMessages(context, viewLifecycleOwner)
    }

    fun observeConfirmation(confirmViewModelLiveData: LiveData<ConfirmState>) {
        // If there is no dialog yet, or it is not a BottomSheetDialog, nothing is registered. A
        // Dialog holds one show listener, so this replaces any earlier one and only fires on later
        // shows; call it before the sheet appears.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.setOnShowListener(
            BottomSheetShowListener(
                bottomSheetDialog,
                this,
                confirmViewModelLiveData))
    }
}

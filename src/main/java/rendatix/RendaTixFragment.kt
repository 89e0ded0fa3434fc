/*
 * Base fragment for the confirm-favourite screen; its view model is a RendaTixViewModel subclass
 * given by class. onCreateView inflates the data-bound layout and gives it the view model, with
 * the view lifecycle as owner. It wires the toolbar navigation and menu to callbacks on this
 * fragment and attaches the name watcher. It then observes isSaving and navigationEvents through
 * FavouriteObserver with codes 0 and 1. The name watcher validates text only for CUSTOM favourites
 * and writes isNameValid and isSaving from the result. Each resume calls refresh on the view
 * model.
 */
package rendatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di2.ViewClickListener
import app.di2.ViewModelFragment
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import databinding.ConfirmFavouriteFragmentBinding
import app.result.DataResult
import app.transport.DispatchingCallback
import app.net.SimpleTextWatcher

/**
 * This class can be used as base to manage what it is needed on screen to confirm a favourite.
 *
 * @param <TVM> should be a subclass of  [RendaTixViewModel]
 */
abstract class RendaTixFragment<TVM : RendaTixViewModel>(viewModelClass: Class<TVM>) :
    ViewModelFragment<TVM>(viewModelClass) {

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmFavouriteFragmentBinding

    /**
     * The activity's content view, or null while the fragment has no activity.
     */
    override val secondaryAnchorView: View?
        get() = activity?.window?.decorView?.findViewById(android.R.id.content)

    val nameWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            with(viewModel) {
                // A null text becomes the string "null" here, and that string is what gets
                // validated.
                val name = text.toString()

                // only validate favourite name if it is CUSTOM type
                if (favouriteTypeDomain == DomainFavouriteType.CUSTOM) {

                    val result = nameValidator.validate(name)
                    if (result is DataResult.Success) {
                        isNameValid.postValue(false)
                        isSaving.postValue(true)
                    } else if (result is DataResult.Failure) {
                        isNameValid.postValue(true)
                        isSaving.postValue(false)
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called only for its side effects; the view it returns is discarded in favour of the
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_favourite, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbarAddress.setNavigationOnClickListener(ViewClickListener(this@RendaTixFragment))
        binding.toolbarAddress.inflateMenu(R.menu.menu_confirm_favourite_fragment)
        binding.toolbarAddress.setOnMenuItemClickListener(
            DispatchingCallback(
                this@RendaTixFragment
            )
        )

        // Listen to changes in the Name edit field (only for Custom favourites)
        binding.etName.addTextChangedListener(nameWatcher)

        // Listen to isSaving event
        viewModel.isSaving.observe(viewLifecycleOwner, FavouriteObserver(this, 0))

        viewModel.navigationEvents.observe(viewLifecycleOwner, FavouriteObserver(this, 1))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}

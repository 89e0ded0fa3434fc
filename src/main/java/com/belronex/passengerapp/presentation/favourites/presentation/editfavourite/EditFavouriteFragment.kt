/*
 * Shows and edits one favourite inside the manage-favourites flow. onCreateView binds the layout
 * to both this screen's own view model and the activity-scoped flow model, wires the toolbar, name
 * field and buttons to the own model, and turns its LiveData events into menu state, finishing the
 * activity or navigating up. It then seeds the own model from the navigation argument's favourite
 * type and passes the favourite to the flow model. Every name edit runs the validator and flips
 * the loading and save flags, and each resume asks the model to refresh.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.VehicleInfoBinding
import app.transport.DispatchingCallback
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import app.di2.ViewModelFragment
import app.presentation.editfavourite.EditFavouriteFragmentArgs
import app.presentation.editfavourite.EditFavouriteViewModel
import app.favouritevalidation.FavouriteNameValidator
import app.favourites.nav.ManageFavouritesFlowViewModelFactory
import app.result.DataResult
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.net.Resource
import app.presentation.editfavourite.DeleteFavouriteAction
import app.presentation.editfavourite.NavigationEvent
import app.net.SimpleTextWatcher

class EditFavouriteFragment :
    ViewModelFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    lateinit var binding: VehicleInfoBinding

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with any other
     * fragment of that activity asking for the same type.
     */
    val favouritesViewModelLazy: Lazy<ManageFavouritesFlowViewModelFactory> =
        activityViewModels()
    val editViewModel: ManageFavouritesFlowViewModelFactory
        get() = favouritesViewModelLazy.value

    /**
     * The name check sets two flags together: a valid name turns loading off and enables save, and
     * a failure does the reverse and gives the validator's message as the error text. Values are
     * posted, so they apply on the main thread later.
     */
    val addressTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val editFavouriteViewModel = viewModel
            val validationResult: DataResult<String> =
                editFavouriteViewModel.validator.validate(text.toString())
            when (validationResult) {
                is DataResult.Success -> {
                    editFavouriteViewModel.loading.postValue(false)
                    editFavouriteViewModel.saveEnabled.postValue(true)
                }

                is DataResult.Failure -> {
                    // A failure without an error posts null as the text.
                    editFavouriteViewModel.address.postValue(validationResult.error?.message)
                    editFavouriteViewModel.loading.postValue(true)
                    editFavouriteViewModel.saveEnabled.postValue(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value super returns is ignored; the data-bound root below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_favourite,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.model = editViewModel

        // Back on the toolbar goes through the model: the event posted here is observed below and
        // navigates up.
        binding.toolbar.setNavigationOnClickListener { viewModel.navigationEvent.postValue(Resource(NavigationEvent)) }
        binding.toolbar.inflateMenu(R.menu.menu_edit_favourite_fragment)
        // Menu clicks, save among them, are handed to DispatchingCallback with this fragment.
        binding.toolbar.setOnMenuItemClickListener(
            DispatchingCallback(
                this
            )
        )
        binding.nameInput.addTextChangedListener(addressTextWatcher)

        viewModel.saveEnabled.observe(viewLifecycleOwner) { saveEnabled: Boolean? ->
            binding.toolbar.menu.findItem(R.id.menu_item_save)?.run {
                // A null value leaves save disabled.
                isEnabled = saveEnabled ?: false
            }
        }
        viewModel.finishedEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // Every navigation event pops one destination, whatever its payload.
            findNavController().navigateUp()
        }
        // While deleting is true every toolbar item, save included, is disabled.
        viewModel.deleting.observe(viewLifecycleOwner) { deleting ->
            for (item in binding.toolbar.menu.iterator()) {
                item.isEnabled = !deleting
            }
        }
        binding.clearButton.setOnClickListener {
            viewModel.address.postValue("")
            viewModel.addressValid.postValue(false)
        }
        // The action object is built with this fragment and invoked at once.
        binding.deleteButton.setOnClickListener { DeleteFavouriteAction(this)() }


        // The arguments are read lazily, on first access just below.
        val navArgs by navArgs<EditFavouriteFragmentArgs>()
        with(viewModel) {
            val favourite = navArgs.favourite
            // Tab index 0 is selected on every view creation.
            selectTab(NUMBER_OF_FAVOURITES_SAVED_LIMIT)
            saveEnabled.postValue(true)
            loading.postValue(false)
            // The address starts as the name error text, with the name's maximum length as its argument.
            address.postValue(
                viewModel.getFormattedString(
                    R.string.favourite_detail_screen_name_error,
                    FavouriteNameValidator.MAX_LENGTH.toString()
                )
            )
            // The title follows the type: HOME, WORK and CUSTOM each have their own string; the
            // when is exhaustive, so a new type will not compile until it is given one.
            name.postValue(
                when (favourite.type) {
                    DomainFavouriteType.HOME -> viewModel.getString2(R.string.favourite_edit_screen_title_home)
                    DomainFavouriteType.WORK -> viewModel.getString2(R.string.favourite_edit_screen_title_work)
                    DomainFavouriteType.CUSTOM -> viewModel.getString2(R.string.favourite_edit_screen_title_custom)
                }
            )
            // For example a CUSTOM favourite posts deleting true and an invalid address, so the
            // observer above disables every menu item; HOME and WORK post the opposite.
            when(favourite.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> {
                    deleting.postValue(false)
                    addressValid.postValue(true)
                }
                DomainFavouriteType.CUSTOM -> {
                    deleting.postValue(true)
                    addressValid.postValue(false)
                }
            }
        }

        // The activity-scoped model receives the favourite so later screens in the same activity
        // can read it. Back from the address screen it holds the new address, given again (a copy,
        // so the binding fills the name anew) so that the name check runs after the flags above.
        with(editViewModel) {
            favourite.postValue(favourite.value?.copy() ?: navArgs.favourite)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        viewModel.refresh()
    }

    companion object {
        /**
         * Only used as the tab index passed to selectTab.
         */
        const val NUMBER_OF_FAVOURITES_SAVED_LIMIT: Int = 0
    }
}

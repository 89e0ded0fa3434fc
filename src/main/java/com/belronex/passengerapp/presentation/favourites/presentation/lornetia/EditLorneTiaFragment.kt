/*
 * Reuses LorneTiaBaseFragment for the manage-favourites flow: the flow model it hands the base
 * class is the activity-scoped one, and after the base view is created the screen's model is told
 * which favourite type is being edited, taken from the navigation arguments.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.lornetia

import lornetia.EditLorneTiaFragmentArgs
import lornetia.EditLorneTiaViewModel
import address.LorneTiaBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import flow.FragmentModel as FlowViewModel
import app.favourites.nav.ManageFavouritesFlowViewModelFactory

class EditLorneTiaFragment :
    LorneTiaBaseFragment(EditLorneTiaViewModel::class.java) {

    val viewModelLazy: Lazy<ManageFavouritesFlowViewModelFactory> = activityViewModels()
    /**
     * Supplied to the base class from the activity's ManageFavouritesFlowViewModelFactory, so it
     * is shared with the other screens of the activity.
     */
    override val flowViewModel: FlowViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = super.onCreateView(inflater, container, savedInstanceState)

        (viewModel as EditLorneTiaViewModel).run {
            val args by navArgs<EditLorneTiaFragmentArgs>()
            setFavouriteType(args.favouriteType)
        }
        return binding
    }
}

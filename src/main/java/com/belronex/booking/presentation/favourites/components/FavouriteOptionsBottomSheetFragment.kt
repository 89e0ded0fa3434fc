/*
 * Opens the favourite options dialog and hands its view model the favourite received through
 * navigation arguments. The favourite is set before the base onViewCreated runs, so the base setup
 * already sees it.
 */
package com.belronex.booking.presentation.favourites.components

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.favourites2.FavouriteOptionsBottomSheetFragmentArgs
import app.favourites2.FavouriteOptionsViewModel
import app.presentation.dialog.ViewModelDialogFragment

internal class FavouriteOptionsBottomSheetFragment : ViewModelDialogFragment<FavouriteOptionsViewModel>(FavouriteOptionsViewModel::class.java){

    private val args by navArgs<FavouriteOptionsBottomSheetFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().apply {
            favourite = args.favourite
        }
        super.onViewCreated(view, savedInstanceState)
    }
}

package com.belronex.booking.presentation.favourites.components

import android.os.Bundle
import android.view.View
import androidx.navigation.navArgs
import app.favourites2.FavouriteOptionsBottomSheetArgs
import app.favourites2.FavouriteOptionsViewModel
import app.presentation.dialog.ViewModelDialogFragment

internal class FavouriteOptionsBottomSheetFragment : ViewModelDialogFragment<FavouriteOptionsViewModel>(FavouriteOptionsViewModel::class.java){

    private val args by navArgs<FavouriteOptionsBottomSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The favourite is set before super.onViewCreated so the base class already sees it there.
        viewModel.apply {
            favourite = args.favourite
        }
        super.onViewCreated(view, savedInstanceState)
    }
}

/*
 * Shows the offer list as a full-screen dialog whose content is the Compose OfferListScreen,
 * driven by OfferListViewModel. Creating the view selects a tab, starts loading offers for the
 * fleet id from the navigation arguments, and sets the Compose content. Cancelling the dialog
 * reports an exit to the view model, and every resume asks it to refresh.
 */
package com.belronex.booking.presentation.offer.offers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.di2.FullScreenDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offers.OfferListFragmentArgs
import offers.OfferListViewModel
import app.notes.ui.OfferListScreen

internal class OfferListBottomSheetFragment : FullScreenDialogFragment<OfferListViewModel>(OfferListViewModel::class.java) {

    override fun getTheme(): Int = dialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the base handling, so the view model hears of the exit only when the dialog
        // is cancelled rather than dismissed.
        viewModel.onExit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args: OfferListFragmentArgs by navArgs()
        val fleetId = args.fleetId
        viewModel.selectTab(2)
        // Launched in the view model's scope on the IO dispatcher, so the fetch is not tied to
        // this view; it starts again each time the view is recreated.
        viewModel.run { viewModelScope.launch(Dispatchers.IO) { fetchOffers(fleetId) } }
        return ComposeView(requireContext()).apply {
            setContent { OfferListScreen(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

package com.belronex.booking.presentation.offer.notes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.FullScreenDialogFragment
import app.notes.ui.NotesScreen
import notes.NotesViewModel

/**
 * The note to the driver, a full-screen dialog over the offer screen drawing NotesScreen.
 */
internal class NotesDialogFragment : FullScreenDialogFragment<NotesViewModel>(NotesViewModel::class.java) {

    override fun getTheme(): Int = dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Loads the stored note each time the view is created.
        viewModel.onEnter()
        return ComposeView(requireContext()).apply {
            setContent { NotesScreen(viewModel) }
        }
    }

    /**
     * Back presses and outside taps leave through the view model, like the toolbar's back arrow.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onExit()
    }

    /**
     * Tracks the screen as viewed on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

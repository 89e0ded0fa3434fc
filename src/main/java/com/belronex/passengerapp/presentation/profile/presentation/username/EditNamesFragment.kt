/*
 * Runs the screen for editing the user's names and mirrors the email screen's setup: data-bound
 * layout, toolbar navigation listener, view model bound to the view lifecycle, and onEnter
 * followed by refresh on every resume. Selecting the OK item posts a NamesSaving UI event and
 * tracks the selection. If pending names exist, it launches SaveNamesContinuation on the IO
 * dispatcher in the view model's scope; otherwise it tracks a failure. Navigation events from the
 * view model reach ObserverHandler.
 */
package com.belronex.passengerapp.presentation.profile.presentation.username

import analytics.events.UpdateNameFailedEvent
import analytics.events.UpdateNameSelectedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.binding.FragmentEditNamesBindingBase
import com.m7ride.passengerapp.R
import common.NamesSaving
import app.di2.ObserverHandler
import app.di2.ViewClickListener
import app.net.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import editnames.EditNamesViewModel
import profileedit.HiltEditNamesFragmentBase
import profileedit.SaveNamesContinuation
import app.presentation.common.trackAsync

class EditNamesFragment: HiltEditNamesFragmentBase<EditNamesViewModel>(EditNamesViewModel::class.java) {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: FragmentEditNamesBindingBase
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_names_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_edit_names_fragment_ok)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_edit_names_fragment_ok -> {
            val editNamesViewModel = viewModel
            // postValue hands the event to the main thread later, so observers see NamesSaving
            // only after this handler returns.
            editNamesViewModel.uiEvent.postValue(Event(NamesSaving))
            // Tracked before pendingNames is checked, so a selection is logged even when no save
            // follows.
            editNamesViewModel.trackAsync(editNamesViewModel.analyticsTracker, UpdateNameSelectedEvent)
            // Without pending names nothing is saved and the failure is tracked
            editNamesViewModel.pendingNames?.let { names ->
                editNamesViewModel.viewModelScope.launch(Dispatchers.IO, block = SaveNamesContinuation(editNamesViewModel, names, null))
            } ?: editNamesViewModel.trackAsync(editNamesViewModel.analyticsTracker, UpdateNameFailedEvent)
            // launch always returns a non-null Job, so the elvis branch runs only when
            // pendingNames is null. The click is consumed in both cases.
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_names, container, false)
        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Bound to the view lifecycle, so a re-created view does not leave an older observer
        // attached.
        viewModel.navigationEventLiveData.observe(viewLifecycleOwner, ObserverHandler(this))

        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a returning screen reloads its data.
        viewModel.refresh()
    }
}

/*
 * Builds the language screen from a data binding, makes its toolbar the activity's action bar and
 * adds an OK menu item. The language list adapter reads viewModel.languageItems whenever it binds,
 * and each change of languageItemsLiveData redraws the whole list. OK's enabled state comes from
 * saveEnabledLiveData when the menu is built. Choosing OK posts an UpdatingLanguageLoader resource
 * and then asks the view model to save. onEnter runs when the view is created, and refresh runs on
 * each resume.
 */
package com.belronex.passengerapp.presentation.profile.presentation.fenvolia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.FragmentFenvoLiaBinding
import app.di2.ObserverHandler
import app.di2.UpdatingLanguageLoader
import app.di2.ViewClickListener
import app.di2.ViewModelFragment
import app.fenvolia.CommunicationLanguageAdapter
import app.fenvolia.FenvoLiaViewModel
import app.net.Resource
import com.m7ride.passengerapp.R

/**
 * The communication language screen: the supported languages with the user's one selected; OK
 * (enabled once another language is picked) saves the selection.
 */
class FenvoLiaFragment : ViewModelFragment<FenvoLiaViewModel>(FenvoLiaViewModel::class.java) {

    lateinit var binding: FragmentFenvoLiaBinding
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fenvo_lia_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_fenvo_lia_fragment_ok)
        // A null value, as before the first load, counts as disabled.
        okMenuItem?.isEnabled = viewModel.saveEnabledLiveData.value == true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_fenvo_lia_fragment_ok -> {
            // Set before the save request, so the updating state is already posted when the save
            // starts.
            viewModel.addressEvents.value = Resource(UpdatingLanguageLoader)
            viewModel.onRequestSaveCommunicationLanguage()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_communication_language, container, false)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // A lambda, so the adapter reads the list current at bind time, not a copy taken here.
        val adapter = CommunicationLanguageAdapter { viewModel.languageItems }
        binding.recyclerView.adapter = adapter
        // Bound to the view's lifecycle, so observers go away with the view and are not doubled
        // when it is recreated.
        viewModel.languageItemsLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.saveEnabledLiveData.observe(viewLifecycleOwner, ObserverHandler(this))

        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after onEnter in onCreateView.
        viewModel.refresh()
    }
}

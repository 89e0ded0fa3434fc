/*
 * Builds the user settings screen, a toolbar above a list of favourites fed by the view model.
 * onCreateView inflates the layout, ties the adapter to the view model's favourites getter and
 * wires the toolbar's navigation button. onResume asks the view model to refresh each time the
 * screen comes back to the foreground.
 */
package com.belronex.passengerapp.presentation.settings.presentation.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.UserSettingsBinding
import com.m7ride.passengerapp.R
import app.di2.ViewClickListener
import app.favourite.FavouriteListAdapter
import usersettings.BaseMviFragment
import usersettings.UserSettingsViewModel

class UserSettingsFragment : BaseMviFragment(UserSettingsViewModel::class.java) {
    private lateinit var binding: UserSettingsBinding
    private lateinit var favouritesAdapter: FavouriteListAdapter

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_settings,
            container,
            false
        )

        // The adapter receives a function reference rather than a list, so it reads the view
        // model's favourites each time it calls that function.
        favouritesAdapter = FavouriteListAdapter(viewModel::getFavouritesList)

        // The view's lifecycle owner is used rather than the fragment itself, so bindings stop
        // when the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this))

        binding.recyclerView.adapter = favouritesAdapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

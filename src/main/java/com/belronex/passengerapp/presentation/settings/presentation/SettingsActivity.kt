/*
 * Shows the settings screen from a data-bound layout and supplies the user settings fragment with
 * its view model. onCreate binds the activity's view model to the layout, shows it and then calls
 * onEnter. injectFragment builds the user settings view model from the app-wide component, passing
 * a callback that finishes this activity.
 */
package com.belronex.passengerapp.presentation.settings.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.SettingsBinding
import app.di2.AppComponent
import app.di2.ViewModelFactory
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors
import settings.BaseMviActivity
import settings.SettingsViewModel

class SettingsActivity : BaseMviActivity(SettingsViewModel::class.java) {
    private lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_settings,
            null,
            false
        )
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.onEnter()
    }

    /** The user settings screen; closing it closes the settings. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is UserSettingsFragment) {
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            fragment.viewModelFactory = ViewModelFactory { component.userSettingsViewModel { finish() } }
        }
    }
}

/*
 * Runs the profile overview screen. onCreateView inflates the data-bound layout, binds the view
 * model with the view lifecycle as owner, and makes the toolbar the action bar. It then gives the
 * toolbar navigation and the email, name, logout and communication-language rows one
 * UserProfileClickListener each, with codes 0 to 4. Personal-account state goes to
 * UserProfileObserver, navigation events go to ObserverHandler, and each onResume refreshes the
 * view model.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.FragmentUserProfileBindingBase
import com.m7ride.passengerapp.R
import app.di2.ObserverHandler
import profileedit.UserProfileObserver
import profilescreen.HiltUserProfileFragmentBase
import profilescreen.UserProfileClickListener
import app.userprofile.UserProfileViewModel

class UserProfileFragment: HiltUserProfileFragmentBase<UserProfileViewModel>(UserProfileViewModel::class.java) {
    companion object {
        const val defaultCode = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Kept local rather than in a field, so the views are reached later only through the
        // observer that receives it.
        val binding: FragmentUserProfileBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(UserProfileClickListener(this, 0))

        binding.emailItem.setOnClickListener(UserProfileClickListener(this, 1))
        // The observer gets the binding as well as the fragment, so it can change the row views
        // directly.
        viewModel.isPersonalAccountLiveData.observe(viewLifecycleOwner, UserProfileObserver(binding, this))

        binding.nameItem.setOnClickListener(UserProfileClickListener(this, 2))

        binding.logoutButton.setOnClickListener(UserProfileClickListener(this, 3))

        binding.communicationLanguageItem.setOnClickListener(UserProfileClickListener(this, 4))

        // Tied to the view lifecycle, so navigation events stop arriving once the view is
        // destroyed.
        viewModel.navigationEventLiveData.observe(viewLifecycleOwner, ObserverHandler(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

/*
 * Runs the screen for editing the email address. onCreateView inflates the data-bound layout and
 * ties it to the view model and the view lifecycle. It also sets the toolbar as the action bar,
 * registers two EmailClickListener codes and two EmailObserver codes, then calls onEnter.
 * Selecting the options-menu OK item asks the view model to save, and every onResume asks it to
 * refresh.
 */
package com.belronex.passengerapp.presentation.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.EmailFragmentBinding
import com.m7ride.passengerapp.R
import app.profile.email.EmailClickListener
import app.profile.email.EmailObserver
import app.profile.email.EmailViewModel
import app.profile.email.HiltEmailFragmentBase

/**
 * The `EmailViewModel` class is passed to the base class, which supplies it through `viewModel`.
 */
class EmailFragment: HiltEmailFragmentBase<EmailViewModel>(EmailViewModel::class.java) {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EmailFragmentBinding
    /**
     * Null until onCreateOptionsMenu runs, and also null if the menu has no item with that id.
     */
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_email_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_email_fragment_ok)
    }

    /**
     * Returning true marks the click as handled; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_email_fragment_ok -> {
            // The save runs on the IO dispatcher inside `viewModelScope`, so it keeps going if the
            // view is destroyed. It is cancelled only when the view model is cleared.
            viewModel.onRequestSaveEmail()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false)
        // Without this call onCreateOptionsMenu is never invoked, and okMenuItem stays null.
        setHasOptionsMenu(true)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(EmailClickListener(this, 0))
        // With the view lifecycle as owner, layout bindings stop updating once the view is
        // destroyed, even while the fragment lives on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.editText.requestFocus()
        // Observing with viewLifecycleOwner means observers from an earlier view are removed, so
        // re-creating the view adds no duplicates.
        viewModel.emailText.observe(viewLifecycleOwner, EmailObserver(this, 0))
        binding.resendButton.setOnClickListener(EmailClickListener(this, 1))
        viewModel.emailNotifiedLiveData.observe(viewLifecycleOwner, EmailObserver(this, 1))

        // Runs on every view creation, including a return from the back stack.
        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display both onEnter and refresh run, in that order.
        viewModel.refresh()
    }
}

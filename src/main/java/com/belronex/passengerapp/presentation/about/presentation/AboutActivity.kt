/*
 * Inflates the about layout with data binding and binds the view model to it. Each of the three
 * rows sends its taps to a continuation that runs in the activity's lifecycle scope. The toolbar
 * arrow finishes the activity, and refresh is requested once on each creation.
 */
package com.belronex.passengerapp.presentation.about.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import about.AboutViewModel
import about.AppFeedbackClickContinuation
import about.FleetFeedbackClickContinuation
import about.PrivacyPolicyClickContinuation
import app.binding.AboutBinding
import app.di2.BaseViewModelActivity
import com.m7ride.passengerapp.R
import kotlinx.coroutines.launch

/** The about screen: the app's version, the privacy policy and the two feedback e-mails. */
class AboutActivity : BaseViewModelActivity<AboutViewModel>(AboutViewModel::class.java) {

    lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_about, null, false)
        // Lets the version text LiveData reach the subtitle.
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A new continuation is built on each tap and invoked straight away.
        onClick(binding.privacyPolicyItem) { PrivacyPolicyClickContinuation(viewModel)() }
        onClick(binding.appFeedbackItem) { AppFeedbackClickContinuation(viewModel)() }
        onClick(binding.fleetFeedbackItem) { FleetFeedbackClickContinuation(viewModel)() }
        // Runs once per onCreate, after the bindings and listeners are in place, so it runs again
        // after the activity is recreated.
        viewModel.refresh()
    }

    /**
     * Each tap starts its own coroutine in lifecycleScope, and that coroutine is cancelled when
     * the activity is destroyed.
     */
    private fun onClick(item: ViewDataBinding, action: suspend () -> Unit) =
        item.root.setOnClickListener { lifecycleScope.launch { action() } }
}

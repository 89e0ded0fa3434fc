/*
 * Shows onboarding by inflating a data-bound layout, binding it to the OnboardingState view model
 * and then asking that model to load.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.SingleViewBinding
import app.onboarding.BaseOnboardingActivity
import app.onboarding.OnboardingState
import com.m7ride.passengerapp.R

class OnboardingActivity :
    BaseOnboardingActivity<OnboardingState>(
        OnboardingState::class.java
    ) {

    lateinit var binding: SingleViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent and attachToRoot false, the inflated root becomes the whole content
        // view.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_onboarding,
            null,
            false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        // load runs after binding, so the values it produces reach views that are already bound.
        viewModel.load()
    }
}

/*
 * Shows the tips screen from a data-bound layout and supplies the set-tip menu fragment with its
 * view model. onCreate binds the view model to the layout, shows it and calls onEnter.
 * injectFragment sets a factory backed by the app-wide component on a SetTipMenuFragment and
 * leaves other fragments as they are.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.TipsBinding
import app.di2.AppComponent
import app.di2.ViewModelFactory
import com.m7ride.passengerapp.R
import dagger.hilt.android.EntryPointAccessors
import tips.BaseTipsActivity
import tips.TipsViewModel

class TipsActivity : BaseTipsActivity(TipsViewModel::class.java) {
    private lateinit var binding: TipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_tips,
            null,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.onEnter()
    }

    /** The default-tip screen; a saved tip closes the tips. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is SetTipMenuFragment) {
            // The component is fetched from the application context through a Hilt entry point, so
            // each injection reads the application-level graph.
            val component = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
            fragment.viewModelFactory = ViewModelFactory { component.setTipMenuViewModel() }
        }
    }
}

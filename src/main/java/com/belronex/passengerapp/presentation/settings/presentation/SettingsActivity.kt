package com.belronex.passengerapp.presentation.settings.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.SettingsBinding
import com.m7ride.passengerapp.R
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
        // The binding needs this owner to observe LiveData; without it the views stay stale.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Entry is signalled only once the bound views are on screen.
        viewModel.onEnter()
    }
}

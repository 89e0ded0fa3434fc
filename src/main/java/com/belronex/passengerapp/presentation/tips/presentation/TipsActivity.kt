package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.TipsBinding
import com.m7ride.passengerapp.R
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
        // Needed so LiveData in the layout reaches the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Signalled after the content view is set, so the initial state shows.
        viewModel.onEnter()
    }
}

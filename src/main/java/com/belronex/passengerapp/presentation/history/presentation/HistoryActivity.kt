package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.m7ride.passengerapp.R
import app.binding.ActivityHistoryBinding
import history.HistoryViewModel
import app.di2.BaseViewModelActivity as ViewModelActivity

class HistoryActivity : ViewModelActivity<HistoryViewModel>(HistoryViewModel::class.java) {

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_history, null, false
        )

        // Lets the layout's LiveData bindings observe and update while this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Runs after the binding is set as content, so values the view model posts here reach the
        // layout.
        viewModel.initialize()

    }

}
